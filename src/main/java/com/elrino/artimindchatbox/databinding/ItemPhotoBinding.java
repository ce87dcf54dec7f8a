/*
 * Typed handle on one item_photo view tree: an ImageView, a RadioButton, a TextView and a plain
 * View. Inflate builds the views from item_photo, optionally inside a parent, and bind wraps a
 * tree inflated earlier. Both routes end in ViewDataBinding and return this class with the four
 * views held in final fields.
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

public abstract class ItemPhotoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgPhoto;

  @NonNull
  public final android.widget.RadioButton rbSelect;

  @NonNull
  public final android.widget.TextView tvSample;

  @NonNull
  public final android.view.View viewSelected;

  /**
   * Stores the four views exactly as handed over; _localFieldCount is passed on to
   * ViewDataBinding.
   */
  protected ItemPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgPhoto, android.widget.RadioButton rbSelect, android.widget.TextView tvSample, android.view.View viewSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPhoto = imgPhoto;
    this.rbSelect = rbSelect;
    this.tvSample = tvSample;
    this.viewSelected = viewSelected;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil and defers to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPhotoBinding>inflateInternal(inflater, R.layout.item_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields an unattached root for the caller to place.
    return ViewDataBinding.<ItemPhotoBinding>inflateInternal(inflater, R.layout.item_photo, null, false, component);
  }

  public static ItemPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view against item_photo and casts what the base bind returns to this class.
    return (ItemPhotoBinding)bind(component, view, R.layout.item_photo);
  }
}
