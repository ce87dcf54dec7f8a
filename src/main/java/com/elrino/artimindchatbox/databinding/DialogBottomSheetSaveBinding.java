/*
 * Data-binding class for the dialog_bottom_sheet_save layout, holding six ImageViews: imgResult,
 * imgSave and four imgShare views. Its constructor stores those views after handing the root to
 * ViewDataBinding. Every static inflate or bind overload resolves through inflateInternal or bind
 * with R.layout.dialog_bottom_sheet_save, using DataBindingUtil's default component when none is
 * passed.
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

public abstract class DialogBottomSheetSaveBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgResult;

  @NonNull
  public final android.widget.ImageView imgSave;

  @NonNull
  public final android.widget.ImageView imgShareFacebook;

  @NonNull
  public final android.widget.ImageView imgShareInstagram;

  @NonNull
  public final android.widget.ImageView imgShareOther;

  @NonNull
  public final android.widget.ImageView imgShareTwitter;

  /**
   * The six views must arrive in field order; swapping two ImageView arguments would still compile
   * but would bind each field to the wrong view.
   */
  protected DialogBottomSheetSaveBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgResult, android.widget.ImageView imgSave, android.widget.ImageView imgShareFacebook, android.widget.ImageView imgShareInstagram, android.widget.ImageView imgShareOther, android.widget.ImageView imgShareTwitter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgResult = imgResult;
    this.imgSave = imgSave;
    this.imgShareFacebook = imgShareFacebook;
    this.imgShareInstagram = imgShareInstagram;
    this.imgShareOther = imgShareOther;
    this.imgShareTwitter = imgShareTwitter;
  }

  @NonNull
  public static DialogBottomSheetSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, which is null unless the app has installed one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomSheetSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomSheetSaveBinding>inflateInternal(inflater, R.layout.dialog_bottom_sheet_save, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomSheetSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomSheetSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot to a
    // container itself.
    return ViewDataBinding.<DialogBottomSheetSaveBinding>inflateInternal(inflater, R.layout.dialog_bottom_sheet_save, null, false, component);
  }

  public static DialogBottomSheetSaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomSheetSaveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a dialog_bottom_sheet_save inflation.
    return (DialogBottomSheetSaveBinding)bind(component, view, R.layout.dialog_bottom_sheet_save);
  }
}
