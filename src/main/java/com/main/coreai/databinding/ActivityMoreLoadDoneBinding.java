/*
 * Holds typed references to the five views of the activity_more_load_done layout: a native ad
 * container and frame, a navigation bar, a close image and the top LinearLayout. It gets them by
 * inflating that layout or by binding to a tree already inflated from it. Component-free overloads
 * pass DataBindingUtil.getDefaultComponent() to the Object-typed ones, which call ViewDataBinding
 * with R.layout.activity_more_load_done.
 */
package com.main.coreai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.main.coreai.R;

public abstract class ActivityMoreLoadDoneBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ctlAdsContainerNative;

  @NonNull
  public final ConstraintLayout ctlNavigationLoadingDone;

  @NonNull
  public final FrameLayout frAdsNative;

  @NonNull
  public final ImageView imgCloseLoadingDone;

  @NonNull
  public final LinearLayout lnLoadingDone;

  /**
   * Stores each view as passed after handing the component, root and observed-field count to
   * ViewDataBinding. The two ConstraintLayouts come first and share a type, so their order must
   * match the subclass's arguments.
   */
  protected ActivityMoreLoadDoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ctlAdsContainerNative, ConstraintLayout ctlNavigationLoadingDone,
      FrameLayout frAdsNative, ImageView imgCloseLoadingDone, LinearLayout lnLoadingDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlAdsContainerNative = ctlAdsContainerNative;
    this.ctlNavigationLoadingDone = ctlNavigationLoadingDone;
    this.frAdsNative = frAdsNative;
    this.imgCloseLoadingDone = imgCloseLoadingDone;
    this.lnLoadingDone = lnLoadingDone;
  }

  /**
   * Inflates with the default component; with attachToRoot true the tree is added to the given
   * parent.
   */
  @NonNull
  public static ActivityMoreLoadDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards this layout's id to inflateInternal with the caller's parent, attach choice and
   * component.
   */
  @NonNull
  @Deprecated
  public static ActivityMoreLoadDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMoreLoadDoneBinding>inflateInternal(inflater, R.layout.activity_more_load_done, root, attachToRoot, component);
  }

  /**
   * Inflates detached: no parent and no attach, so the caller places binding.getRoot().
   */
  @NonNull
  public static ActivityMoreLoadDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoreLoadDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMoreLoadDoneBinding>inflateInternal(inflater, R.layout.activity_more_load_done, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout, using the default component.
   */
  @NonNull
  public static ActivityMoreLoadDoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Invoke the overloaded method instead.
   */
  @Deprecated
  @NonNull
  public static ActivityMoreLoadDoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from activity_more_load_done.
    return (ActivityMoreLoadDoneBinding)bind(component, view, R.layout.activity_more_load_done);
  }
}
