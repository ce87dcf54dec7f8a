/*
 * Abstract binding for a slider screen that exposes its parts as public final fields: a title, two
 * icons, three row containers, three ItemCardBinding objects, a SliderView and eight labels. The
 * constructor takes them in that order. After the superclass records the component, root and local
 * field count, it assigns each one once and holds no other state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.widget.SliderView;

public abstract class SliderScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  /**
   * These three fields hold bindings, not views; the views inside each card are reached through
   * the ItemCardBinding object.
   */
  @NonNull
  public final ItemCardBinding itemOne;

  @NonNull
  public final ItemCardBinding itemTwo;

  @NonNull
  public final ItemCardBinding itemThree;

  @NonNull
  public final SliderView slider;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelEight;

  /**
   * Eight TextView label parameters sit next to each other with the same type, so a subclass that
   * passes them out of order still compiles but binds text to the wrong views.
   */
  protected SliderScreenBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull TextView titleText,
      @NonNull ImageView iconOne, @NonNull ImageView iconTwo, @NonNull LinearLayout rowOne,
      @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree,
      @NonNull ItemCardBinding itemOne, @NonNull ItemCardBinding itemTwo,
      @NonNull ItemCardBinding itemThree, @NonNull SliderView slider, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour,
      @NonNull TextView labelFive, @NonNull TextView labelSix, @NonNull TextView labelSeven,
      @NonNull TextView labelEight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.slider = slider;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
  }
}
