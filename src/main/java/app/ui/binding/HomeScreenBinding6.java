/*
 * Exposes nineteen final public fields for a home screen layout. Most are views: several
 * ConstraintLayout containers, a scroll view, two images, an animation view, a list, a tab strip
 * with two tab items, two text fields, a divider and a pager. One field is a child binding for an
 * included card layout. A concrete subclass resolves these and passes them to the protected
 * constructor. The two static inflate methods create that subclass through the data-binding
 * machinery, using the layout named by the id constant passed to inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import app.di.LayoutIds;

public abstract class HomeScreenBinding6 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Unlike the other fields, this holds a child binding for an included layout rather than a view.
   * The included layout's own views are reached through this binding.
   */
  @NonNull
  public final AbstractCardInfoBinding bannerLayout;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TabItem firstTab;

  @NonNull
  public final TabItem secondTab;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager2 pager;

  protected HomeScreenBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerLayout, ConstraintLayout contentLayout, ScrollView scrollView,
      ConstraintLayout footerLayout, ConstraintLayout emptyLayout, ConstraintLayout loadingLayout,
      ConstraintLayout errorLayout, ImageView logoImage, ImageView avatarImage,
      AbstractCardInfoBinding bannerLayout, LottieAnimationView loadingAnimation,
      RecyclerView itemList, TabLayout tabs, TabItem firstTab, TabItem secondTab,
      TextView titleText, TextView subtitleText, View divider, ViewPager2 pager) {
    // Each argument is stored unchanged and none is checked for null here. So the @NonNull markers
    // hold only if the subclass supplies every view.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.footerLayout = footerLayout;
    this.emptyLayout = emptyLayout;
    this.loadingLayout = loadingLayout;
    this.errorLayout = errorLayout;
    this.logoImage = logoImage;
    this.avatarImage = avatarImage;
    this.bannerLayout = bannerLayout;
    this.loadingAnimation = loadingAnimation;
    this.itemList = itemList;
    this.tabs = tabs;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.pager = pager;
  }

  @NonNull
  public static HomeScreenBinding6 inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component. Callers that need a specific component use the
    // deprecated overload directly.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeScreenBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates activity_ai_premium_result with no parent and unattached. The caller adds the root to a
    // container, and layout_ attributes on the root are not applied.
    return ViewDataBinding.<HomeScreenBinding6>inflateInternal(inflater, LayoutIds.ACTIVITY_AI_PREMIUM_RESULT, null, false, component);
  }
}
