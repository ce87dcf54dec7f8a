/*
 * Binds the activity_us_video_template layout for data binding without exposing any child view, so
 * callers reach only the root through ViewDataBinding. All inflate and bind overloads resolve to
 * R.layout.activity_us_video_template, and the ones without a component argument use
 * DataBindingUtil's default.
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

public abstract class ActivityUsVideoTemplateBinding extends ViewDataBinding {
  /**
   * No view fields are stored; the super call keeps the root and the count of observable fields.
   */
  protected ActivityUsVideoTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityUsVideoTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUsVideoTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<ActivityUsVideoTemplateBinding>inflateInternal(inflater, R.layout.activity_us_video_template, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUsVideoTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUsVideoTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the view comes back unattached.
    return ViewDataBinding.<ActivityUsVideoTemplateBinding>inflateInternal(inflater, R.layout.activity_us_video_template, null, false, component);
  }

  public static ActivityUsVideoTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUsVideoTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an activity_us_video_template layout.
    return (ActivityUsVideoTemplateBinding)bind(component, view, R.layout.activity_us_video_template);
  }
}
