/*
 * Data-binding class for the dialog_popup_sub layout, exposing the TextView btnStart and the
 * ImageView imgClose. Its inflate and bind overloads all end in ViewDataBinding's inflateInternal
 * or bind with that layout id and cast the result to this type. Where no component is passed, they
 * use DataBindingUtil's default component.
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

public abstract class DialogPopupSubBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnStart;

  @NonNull
  public final android.widget.ImageView imgClose;

  /**
   * Keeps only the two views; ViewDataBinding handles the root and field count.
   */
  protected DialogPopupSubBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnStart, android.widget.ImageView imgClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.imgClose = imgClose;
  }

  @NonNull
  public static DialogPopupSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPopupSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies layout parameters but does not receive the view.
    return ViewDataBinding.<DialogPopupSubBinding>inflateInternal(inflater, R.layout.dialog_popup_sub, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPopupSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPopupSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add the root to a window or container itself.
    return ViewDataBinding.<DialogPopupSubBinding>inflateInternal(inflater, R.layout.dialog_popup_sub, null, false, component);
  }

  public static DialogPopupSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPopupSubBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated dialog_popup_sub layout.
    return (DialogPopupSubBinding)bind(component, view, R.layout.dialog_popup_sub);
  }
}
