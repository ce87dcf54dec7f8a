package com.main.coreai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elrino.artimindchatbox.R;

public abstract class ViewUnlockResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnUnLock;

  protected ViewUnlockResultBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnUnLock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUnLock = btnUnLock;
  }

  @NonNull
  public static ViewUnlockResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUnlockResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewUnlockResultBinding>inflateInternal(inflater, R.layout.view_unlock_result, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUnlockResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUnlockResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewUnlockResultBinding>inflateInternal(inflater, R.layout.view_unlock_result, null, false, component);
  }

  public static ViewUnlockResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUnlockResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewUnlockResultBinding)bind(component, view, R.layout.view_unlock_result);
  }
}
