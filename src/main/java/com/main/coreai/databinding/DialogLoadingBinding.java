/*
 * Abstract data binding for dialog_loading that exposes two id'd views, a ConstraintLayout for a
 * native ad and a RoundCornerProgressBar, as fields set once in the constructor. Overloads without
 * a component forward to their component-taking twins with DataBindingUtil's default component.
 * Those twins call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_loading, which reach DialogLoadingBindingImpl through the registered mapper.
 */
package com.main.coreai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import com.main.coreai.R;

/**
 * Holds one final reference for each view with an id in dialog_loading.
 */
public abstract class DialogLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ctlAdsContainerNative;

  @NonNull
  public final RoundCornerProgressBar progressBar;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * DialogLoadingBindingImpl passes 0.
   */
  protected DialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ctlAdsContainerNative, RoundCornerProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlAdsContainerNative = ctlAdsContainerNative;
    this.progressBar = progressBar;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_loading and creates the binding through the mapper, which requires
    // the root's tag to be "layout/dialog_loading_0".
    return ViewDataBinding.<DialogLoadingBinding>inflateInternal(inflater, R.layout.dialog_loading, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root is not yet in any view hierarchy.
    return ViewDataBinding.<DialogLoadingBinding>inflateInternal(inflater, R.layout.dialog_loading, null, false, component);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is sound because the mapper builds a DialogLoadingBindingImpl for this layout when
    // the tag matches, and throws otherwise.
    return (DialogLoadingBinding)bind(component, view, R.layout.dialog_loading);
  }
}
