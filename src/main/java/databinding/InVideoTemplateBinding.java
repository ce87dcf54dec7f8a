/*
 * Binds the activity_in_video_template layout through the data binding library and exposes no
 * child views as fields. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * one layout id, and every bind overload ends in ViewDataBinding.bind with the same id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(), which is null unless a
 * default was set with DataBindingUtil.setDefaultComponent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elrino.artimindchatbox.R;

public abstract class InVideoTemplateBinding extends ViewDataBinding {
  protected InVideoTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static InVideoTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only lends its layout params and the caller adds the view
   * itself.
   */
  @NonNull
  @Deprecated
  public static InVideoTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InVideoTemplateBinding>inflateInternal(inflater, R.layout.activity_in_video_template, root, attachToRoot, component);
  }

  @NonNull
  public static InVideoTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InVideoTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the root gets no parent layout params and stays detached.
    return ViewDataBinding.<InVideoTemplateBinding>inflateInternal(inflater, R.layout.activity_in_video_template, null, false, component);
  }

  public static InVideoTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InVideoTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout, such as an activity's content view, without
    // inflating it again.
    return (InVideoTemplateBinding)bind(component, view, R.layout.activity_in_video_template);
  }
}
