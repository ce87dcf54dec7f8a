/*
 * Holds typed references to 17 views of a tool panel layout for the data binding runtime. There is
 * no inflate helper: a subclass constructor, such as the one in ToolPanelBindingImpl, finds the
 * views and passes them to the protected constructor. That constructor stores each view in a
 * final, non-null field, in declaration order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ToolPanelBinding extends ViewDataBinding {
  /**
   * In ToolPanelBindingImpl, rootLayout is the root view taken from slot 0.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout frameFirst;

  @NonNull
  public final FrameLayout frameSecond;

  @NonNull
  public final ImageView imageTop;

  /**
   * avatarImage is a ShapeableImageView and titleText is a MaterialTextView. They are the only two
   * fields typed from the Material Components library.
   */
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ImageView iconSix;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layoutStart;

  @NonNull
  public final LinearLayout layoutEnd;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final View footerDivider;

  /**
   * Parameters match the field order. The six ImageView icons sit next to each other, so a call
   * that passes them in the wrong order still compiles.
   */
  protected ToolPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FrameLayout frameFirst, FrameLayout frameSecond,
      ImageView imageTop, ShapeableImageView avatarImage, ImageView iconOne, ImageView iconTwo,
      ImageView iconThree, ImageView iconFour, ImageView iconFive, ImageView iconSix, View divider,
      LinearLayout layoutStart, LinearLayout layoutEnd, TextView labelText,
      MaterialTextView titleText, View footerDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.frameFirst = frameFirst;
    this.frameSecond = frameSecond;
    this.imageTop = imageTop;
    this.avatarImage = avatarImage;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.divider = divider;
    this.layoutStart = layoutStart;
    this.layoutEnd = layoutEnd;
    this.labelText = labelText;
    this.titleText = titleText;
    this.footerDivider = footerDivider;
  }
}
