/*
 * Exposes the item_photo_add layout's image, radio button, sample text and selection overlay
 * through the data-binding library rather than plain lookups. Each inflate or bind overload
 * without a component passes DataBindingUtil.getDefaultComponent() to its component-taking twin.
 * That twin calls into ViewDataBinding with R.layout.item_photo_add, and the library resolves the
 * concrete binding for that layout.
 */
package com.main.coreai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elrino.artimindchatbox.R;

public abstract class ItemPhotoAddBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgPhoto;

  @NonNull
  public final android.widget.RadioButton rbSelect;

  @NonNull
  public final android.widget.TextView tvSample;

  @NonNull
  public final android.view.View viewSelected;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields by it.
   * The four views are stored as given, so they must belong to the same root.
   */
  protected ItemPhotoAddBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgPhoto, android.widget.RadioButton rbSelect, android.widget.TextView tvSample, android.view.View viewSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPhoto = imgPhoto;
    this.rbSelect = rbSelect;
    this.tvSample = tvSample;
    this.viewSelected = viewSelected;
  }

  @NonNull
  public static ItemPhotoAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPhotoAddBinding>inflateInternal(inflater, R.layout.item_photo_add, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhotoAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPhotoAddBinding>inflateInternal(inflater, R.layout.item_photo_add, null, false, component);
  }

  public static ItemPhotoAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhotoAddBinding bind(@NonNull View view, @Nullable Object component) {
    // This bind is ViewDataBinding's static bind, not this class's overload. It returns a
    // ViewDataBinding for the layout id, hence the cast to this type.
    return (ItemPhotoAddBinding)bind(component, view, R.layout.item_photo_add);
  }
}
