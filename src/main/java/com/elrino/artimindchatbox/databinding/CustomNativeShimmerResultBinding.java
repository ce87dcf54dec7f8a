/*
 * Data-binding class for the custom_native_shimmer_result layout, exposing one ShimmerFrameLayout.
 * Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with that
 * layout id and casts the result to this type. When no component is passed, it falls back to
 * DataBindingUtil's default component.
 */
package com.elrino.artimindchatbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elrino.artimindchatbox.R;

public abstract class CustomNativeShimmerResultBinding extends ViewDataBinding {
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerContainerNative;

  /**
   * Only the shimmer view is stored here; the root and field count go to ViewDataBinding.
   */
  protected CustomNativeShimmerResultBinding(Object _bindingComponent, View _root, int _localFieldCount, com.facebook.shimmer.ShimmerFrameLayout shimmerContainerNative) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerContainerNative = shimmerContainerNative;
  }

  @NonNull
  public static CustomNativeShimmerResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomNativeShimmerResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<CustomNativeShimmerResultBinding>inflateInternal(inflater, R.layout.custom_native_shimmer_result, root, attachToRoot, component);
  }

  @NonNull
  public static CustomNativeShimmerResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomNativeShimmerResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomNativeShimmerResultBinding>inflateInternal(inflater, R.layout.custom_native_shimmer_result, null, false, component);
  }

  public static CustomNativeShimmerResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomNativeShimmerResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated custom_native_shimmer_result layout for the cast to
    // hold.
    return (CustomNativeShimmerResultBinding)bind(component, view, R.layout.custom_native_shimmer_result);
  }
}
