/*
 * Data-binding class for the dialog_choose_style layout, giving access to two RecyclerViews,
 * rvCategory and rvStyles; no adapter or layout manager is set here. All inflate and bind
 * overloads funnel into ViewDataBinding's inflateInternal or bind with
 * R.layout.dialog_choose_style. Where no component is given, they substitute DataBindingUtil's
 * default component.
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

public abstract class DialogChooseStyleBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCategory;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvStyles;

  /**
   * Both lists have the same type, so the argument order must match the field order exactly.
   */
  protected DialogChooseStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvCategory, androidx.recyclerview.widget.RecyclerView rvStyles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCategory = rvCategory;
    this.rvStyles = rvStyles;
  }

  @NonNull
  public static DialogChooseStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless the app has set one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChooseStyleBinding>inflateInternal(inflater, R.layout.dialog_choose_style, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChooseStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChooseStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view comes back detached and without container layout
    // parameters.
    return ViewDataBinding.<DialogChooseStyleBinding>inflateInternal(inflater, R.layout.dialog_choose_style, null, false, component);
  }

  public static DialogChooseStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChooseStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires a view inflated from dialog_choose_style so that the library's binding can be cast
    // to this class.
    return (DialogChooseStyleBinding)bind(component, view, R.layout.dialog_choose_style);
  }
}
