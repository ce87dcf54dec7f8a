/*
 * Collects references to every view a main screen works with, from the app bar and collapsing
 * toolbar down to the footer. These include header and content containers, a fragment host, four
 * images, a Lottie animation, a dots indicator and a tab area. They also include two RecyclerViews
 * and two ViewPager2 pagers. A subclass resolves them and passes them to the protected
 * constructor. That constructor forwards the binding bookkeeping to ViewDataBinding and stores
 * each reference in a public final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractMainBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Not a view but the binding of an included layout, so its own fields give access to that
   * layout's children.
   */
  @NonNull
  public final ButtonLayoutBinding includedToolbar;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LinearLayout tabsLayout;

  /**
   * Two separate lists; each needs its own adapter and layout manager before it shows items.
   */
  @NonNull
  public final RecyclerView recyclerOne;

  @NonNull
  public final RecyclerView recyclerTwo;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Each ViewPager2 needs an adapter before it shows pages.
   */
  @NonNull
  public final ViewPager2 pagerOne;

  @NonNull
  public final ViewPager2 pagerTwo;

  /**
   * Twenty-two views follow the three bookkeeping arguments. Several parameters share a type, so
   * the order here must match the order the subclass passes or views land in the wrong fields.
   */
  protected AbstractMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView toolbarTitle, ConstraintLayout headerLayout,
      CollapsingToolbarLayout collapsingToolbar, ConstraintLayout contentLayout,
      FrameLayout fragmentContainer, ButtonLayoutBinding includedToolbar, ImageView imageOne,
      ImageView imageTwo, ImageView imageThree, ImageView imageFour, LottieAnimationView lottieView,
      DotsIndicator dotsIndicator, FrameLayout overlayContainer, ConstraintLayout bottomLayout,
      LinearLayout tabsLayout, RecyclerView recyclerOne, RecyclerView recyclerTwo,
      TextView sectionTitle, ConstraintLayout footerLayout, ViewPager2 pagerOne,
      ViewPager2 pagerTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.toolbarTitle = toolbarTitle;
    this.headerLayout = headerLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.contentLayout = contentLayout;
    this.fragmentContainer = fragmentContainer;
    this.includedToolbar = includedToolbar;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.lottieView = lottieView;
    this.dotsIndicator = dotsIndicator;
    this.overlayContainer = overlayContainer;
    this.bottomLayout = bottomLayout;
    this.tabsLayout = tabsLayout;
    this.recyclerOne = recyclerOne;
    this.recyclerTwo = recyclerTwo;
    this.sectionTitle = sectionTitle;
    this.footerLayout = footerLayout;
    this.pagerOne = pagerOne;
    this.pagerTwo = pagerTwo;
  }
}
