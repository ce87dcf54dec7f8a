/*
 * Holds the views of a tabbed list screen: frames, two images, a Lottie view, a container, a
 * RecyclerView, a TabLayout and a divider. It also holds the binding of an included button layout.
 * The protected constructor only stores what a subclass passes in.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class TabbedListBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final android.widget.FrameLayout frame;
  /**
   * Unlike the other fields, this is a nested ButtonLayoutBinding for an included layout, so its
   * views are reached through it rather than directly.
   */
  @NonNull
  public final ButtonLayoutBinding buttonLayout;
  @NonNull
  public final android.widget.ImageView imageStart;
  @NonNull
  public final android.widget.ImageView imageEnd;
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieView;
  @NonNull
  public final android.widget.FrameLayout contentFrame;
  @NonNull
  public final android.widget.LinearLayout container;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;
  @NonNull
  public final View divider;

  /**
   * Arguments are stored in this exact order with no checks, so a subclass must pass each view
   * already cast.
   */
  protected TabbedListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout frame
      , ButtonLayoutBinding buttonLayout
      , android.widget.ImageView imageStart
      , android.widget.ImageView imageEnd
      , com.airbnb.lottie.LottieAnimationView lottieView
      , android.widget.FrameLayout contentFrame
      , android.widget.LinearLayout container
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , com.google.android.material.tabs.TabLayout tabLayout
      , View divider
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.buttonLayout = buttonLayout;
    this.imageStart = imageStart;
    this.imageEnd = imageEnd;
    this.lottieView = lottieView;
    this.contentFrame = contentFrame;
    this.container = container;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.divider = divider;
  }
}
