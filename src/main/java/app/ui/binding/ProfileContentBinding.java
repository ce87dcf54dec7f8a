/*
 * Declares twenty final public fields of a profile content layout. They are a title, three icons,
 * two rows, a container, an animation view, a slider, eight labels, and three child bindings for
 * included layouts. The class has no inflate method. A concrete subclass maps the views and child
 * bindings and passes them to the protected constructor. After that the fields never change.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elrino.artimindchatbox.widget.SliderView;

public abstract class ProfileContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  /**
   * primaryChip and secondaryChip share the HeaderItemBinding type. Each wraps its own separate
   * included instance, so changes made through one do not reach the other.
   */
  @NonNull
  public final HeaderItemBinding primaryChip;

  @NonNull
  public final DetailScreenBinding groupChips;

  @NonNull
  public final HeaderItemBinding secondaryChip;

  @NonNull
  public final LinearLayout leftRow;

  @NonNull
  public final LinearLayout rightRow;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LottieAnimationView loadingAnimation;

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

  protected ProfileContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
      HeaderItemBinding primaryChip, DetailScreenBinding groupChips,
      HeaderItemBinding secondaryChip, LinearLayout leftRow, LinearLayout rightRow,
      ConstraintLayout contentLayout, LottieAnimationView loadingAnimation, SliderView slider,
      TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour,
      TextView labelFive, TextView labelSix, TextView labelSeven, TextView labelEight) {
    // Arguments are stored in parameter order. A subclass that swaps two arguments of the same
    // type, such as two labels, still compiles but binds the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.primaryChip = primaryChip;
    this.groupChips = groupChips;
    this.secondaryChip = secondaryChip;
    this.leftRow = leftRow;
    this.rightRow = rightRow;
    this.contentLayout = contentLayout;
    this.loadingAnimation = loadingAnimation;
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
