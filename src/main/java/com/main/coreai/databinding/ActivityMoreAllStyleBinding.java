/*
 * Holds typed references to the views of the activity_more_all_style layout, including several ad
 * containers and frames, a style list and navigation controls. It gets them by inflating that
 * layout or by attaching to a tree already inflated from it. Fields are final and set once by the
 * constructor, which only a subclass can call. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the Object-typed ones, which pass
 * R.layout.activity_more_all_style to ViewDataBinding.
 */
package com.main.coreai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.main.coreai.R;

public abstract class ActivityMoreAllStyleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ctlAdsContainer;

  @NonNull
  public final ConstraintLayout ctlAdsContainerNative;

  @NonNull
  public final ConstraintLayout ctlAllAdsBottom;

  @NonNull
  public final ConstraintLayout ctlNavigation;

  @NonNull
  public final ConstraintLayout ctlRootView;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final FrameLayout frAds1;

  @NonNull
  public final FrameLayout frAdsNative;

  @NonNull
  public final FrameLayout frAdsParentCollapsible;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final RecyclerView rcvStyle;

  @NonNull
  public final AppCompatTextView tvNavTitle;

  /**
   * Gives ViewDataBinding the component, root and observed-field count, then stores each view as
   * passed. Five ConstraintLayouts and four FrameLayouts arrive in a row, so a subclass that swaps
   * two of them still compiles but wires the wrong views.
   */
  protected ActivityMoreAllStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ctlAdsContainer, ConstraintLayout ctlAdsContainerNative,
      ConstraintLayout ctlAllAdsBottom, ConstraintLayout ctlNavigation,
      ConstraintLayout ctlRootView, FrameLayout frAds, FrameLayout frAds1,
      FrameLayout frAdsNative, FrameLayout frAdsParentCollapsible, ImageView imgBack,
      ImageView imgDone, RecyclerView rcvStyle, AppCompatTextView tvNavTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlAdsContainer = ctlAdsContainer;
    this.ctlAdsContainerNative = ctlAdsContainerNative;
    this.ctlAllAdsBottom = ctlAllAdsBottom;
    this.ctlNavigation = ctlNavigation;
    this.ctlRootView = ctlRootView;
    this.frAds = frAds;
    this.frAds1 = frAds1;
    this.frAdsNative = frAdsNative;
    this.frAdsParentCollapsible = frAdsParentCollapsible;
    this.imgBack = imgBack;
    this.imgDone = imgDone;
    this.rcvStyle = rcvStyle;
    this.tvNavTitle = tvNavTitle;
  }

  /**
   * Inflates with the default component; attachToRoot decides whether the new tree is added to the
   * given parent.
   */
  @NonNull
  public static ActivityMoreAllStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id here picks which layout is inflated and which binding class ViewDataBinding
   * builds for it.
   */
  @NonNull
  @Deprecated
  public static ActivityMoreAllStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMoreAllStyleBinding>inflateInternal(inflater, R.layout.activity_more_all_style, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must place binding.getRoot()
   * itself.
   */
  @NonNull
  public static ActivityMoreAllStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoreAllStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMoreAllStyleBinding>inflateInternal(inflater, R.layout.activity_more_all_style, null, false, component);
  }

  /**
   * Attaches to an existing view from this layout using the default component; the view should be
   * the layout's top view.
   */
  @NonNull
  public static ActivityMoreAllStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Invoke the overloaded method instead.
   */
  @Deprecated
  @NonNull
  public static ActivityMoreAllStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_more_all_style.
    return (ActivityMoreAllStyleBinding)bind(component, view, R.layout.activity_more_all_style);
  }
}
