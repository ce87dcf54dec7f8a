/*
 * Data-binding class for the dialog_bottom_sheet_unlock layout, exposing two TextViews, btnLoseIt
 * and btnUnLock, and the ImageView imgOriginal. The inflate and bind overloads delegate to
 * ViewDataBinding's inflateInternal or bind with that layout id and cast the result. Overloads
 * without a component use DataBindingUtil's default one.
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

public abstract class DialogBottomSheetUnlockBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnLoseIt;

  @NonNull
  public final android.widget.TextView btnUnLock;

  @NonNull
  public final android.widget.ImageView imgOriginal;

  /**
   * Stores the three views after ViewDataBinding takes the root and field count. btnLoseIt and
   * btnUnLock are both TextViews, so swapping their arguments would compile unnoticed.
   */
  protected DialogBottomSheetUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnLoseIt, android.widget.TextView btnUnLock, android.widget.ImageView imgOriginal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoseIt = btnLoseIt;
    this.btnUnLock = btnUnLock;
    this.imgOriginal = imgOriginal;
  }

  @NonNull
  public static DialogBottomSheetUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomSheetUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<DialogBottomSheetUnlockBinding>inflateInternal(inflater, R.layout.dialog_bottom_sheet_unlock, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomSheetUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomSheetUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same inflation with no parent, leaving the root detached.
    return ViewDataBinding.<DialogBottomSheetUnlockBinding>inflateInternal(inflater, R.layout.dialog_bottom_sheet_unlock, null, false, component);
  }

  public static DialogBottomSheetUnlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomSheetUnlockBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_bottom_sheet_unlock inflation for the cast to this type to
    // hold.
    return (DialogBottomSheetUnlockBinding)bind(component, view, R.layout.dialog_bottom_sheet_unlock);
  }
}
