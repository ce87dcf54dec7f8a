package com.main.coreai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elrino.artimindchatbox.R;

public abstract class ItemStyleResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgStyle;

  @NonNull
  public final android.widget.ImageView imgVip;

  @NonNull
  public final android.widget.TextView txtStyleName;

  protected ItemStyleResultBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgStyle, android.widget.ImageView imgVip, android.widget.TextView txtStyleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgStyle = imgStyle;
    this.imgVip = imgVip;
    this.txtStyleName = txtStyleName;
  }

  @NonNull
  public static ItemStyleResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStyleResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStyleResultBinding>inflateInternal(inflater, R.layout.item_style_result, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStyleResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStyleResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemStyleResultBinding>inflateInternal(inflater, R.layout.item_style_result, null, false, component);
  }

  public static ItemStyleResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStyleResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemStyleResultBinding)bind(component, view, R.layout.item_style_result);
  }
}
