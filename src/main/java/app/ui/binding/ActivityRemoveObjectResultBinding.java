package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elrino.artimindchatbox.R;

public abstract class ActivityRemoveObjectResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgResult;

  @NonNull
  public final android.widget.FrameLayout rootContainer;

  @NonNull
  public final android.widget.TextView tvObject;

  protected ActivityRemoveObjectResultBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgResult, android.widget.FrameLayout rootContainer, android.widget.TextView tvObject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgResult = imgResult;
    this.rootContainer = rootContainer;
    this.tvObject = tvObject;
  }

  @NonNull
  public static ActivityRemoveObjectResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemoveObjectResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRemoveObjectResultBinding>inflateInternal(inflater, R.layout.activity_remove_object_save_successfully, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRemoveObjectResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemoveObjectResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRemoveObjectResultBinding>inflateInternal(inflater, R.layout.activity_remove_object_save_successfully, null, false, component);
  }

  public static ActivityRemoveObjectResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemoveObjectResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRemoveObjectResultBinding)bind(component, view, R.layout.activity_remove_object_save_successfully);
  }
}
