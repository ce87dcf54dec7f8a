/*
 * Abstract data binding for dialog_loading_api that exposes its three id'd views as fields set
 * once in the constructor. Each inflate or bind overload without a component forwards to its
 * component-taking twin with DataBindingUtil's default component. Those twins call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_loading_api, which
 * reach DialogLoadingApiBindingImpl through the registered mapper.
 */
package com.main.coreai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.main.coreai.R;

/**
 * Holds one final reference for each view with an id in dialog_loading_api.
 */
public abstract class DialogLoadingApiBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ctlRootView;

  @NonNull
  public final ImageView giftView;

  @NonNull
  public final ImageView imgCloseLoading;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * DialogLoadingApiBindingImpl passes 0.
   */
  protected DialogLoadingApiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ctlRootView, ImageView giftView, ImageView imgCloseLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlRootView = ctlRootView;
    this.giftView = giftView;
    this.imgCloseLoading = imgCloseLoading;
  }

  @NonNull
  public static DialogLoadingApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadingApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_loading_api and builds the binding through the
    // registered mapper, which checks the root's tag.
    return ViewDataBinding.<DialogLoadingApiBinding>inflateInternal(inflater, R.layout.dialog_loading_api, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoadingApiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadingApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attach, so the caller must add the root
    // to a parent itself.
    return ViewDataBinding.<DialogLoadingApiBinding>inflateInternal(inflater, R.layout.dialog_loading_api, null, false, component);
  }

  @NonNull
  public static DialogLoadingApiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLoadingApiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because, for this layout id and a matching tag, the mapper returns a
    // DialogLoadingApiBindingImpl. A wrong tag throws inside the mapper before the cast is
    // reached.
    return (DialogLoadingApiBinding)bind(component, view, R.layout.dialog_loading_api);
  }
}
