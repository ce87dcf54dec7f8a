/*
 * Declares the twenty-one final fields of a main content layout. Most are views: panels, rows,
 * titles, counters, five icons, two badges and three captions. Two are child bindings for included
 * layouts. The class has no inflate method. A concrete subclass maps the views and child bindings
 * and passes them to the protected constructor, and the fields do not change afterward.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class MainContentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout centerPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final ImageView iconFourth;

  @NonNull
  public final ImageView iconFifth;

  /**
   * A data-binding child for an included layout, so the subclass can invalidate it and run its
   * pending bindings together with its own.
   */
  @NonNull
  public final AbstractCardInfoBinding countdownBanner;

  /**
   * A plain view binding for another included layout. It has no rebind cycle of its own.
   */
  @NonNull
  public final PromoCardBinding bannerItem;

  @NonNull
  public final LinearLayout rowStart;

  @NonNull
  public final LinearLayout rowEnd;

  @NonNull
  public final ImageView badgeStart;

  @NonNull
  public final ImageView badgeEnd;

  @NonNull
  public final TextView captionOne;

  @NonNull
  public final TextView captionTwo;

  @NonNull
  public final TextView captionThree;

  protected MainContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIcon, LinearLayout leftPanel, LinearLayout centerPanel,
      LinearLayout rightPanel, TextView titleText, TextView subtitleText, TextView counterText,
      ImageView iconFirst, ImageView iconSecond, ImageView iconThird, ImageView iconFourth,
      ImageView iconFifth, AbstractCardInfoBinding countdownBanner, PromoCardBinding bannerItem,
      LinearLayout rowStart, LinearLayout rowEnd, ImageView badgeStart, ImageView badgeEnd,
      TextView captionOne, TextView captionTwo, TextView captionThree) {
    // Arguments are assigned in parameter order. Swapping two arguments of the same type, such as
    // two ImageViews, still compiles but binds the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.leftPanel = leftPanel;
    this.centerPanel = centerPanel;
    this.rightPanel = rightPanel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.counterText = counterText;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.iconFifth = iconFifth;
    this.countdownBanner = countdownBanner;
    this.bannerItem = bannerItem;
    this.rowStart = rowStart;
    this.rowEnd = rowEnd;
    this.badgeStart = badgeStart;
    this.badgeEnd = badgeEnd;
    this.captionOne = captionOne;
    this.captionTwo = captionTwo;
    this.captionThree = captionThree;
  }
}
