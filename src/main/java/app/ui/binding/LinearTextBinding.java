/*
 * Holds a LinearLayout and its label TextView, with static inflate methods that create the
 * linearText layout and return its binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LinearTextBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final android.widget.LinearLayout container;
  @NonNull
  public final android.widget.TextView label;

  /**
   * In the concrete subclass, container is the layout root and label its single text view; both
   * arrive already cast.
   */
  protected LinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout container
      , android.widget.TextView label
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.label = label;
  }
  // methods
  @NonNull
  public static app.ui.binding.LinearTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static app.ui.binding.LinearTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates LayoutIds.linearText into root, attaching only when attachToRoot is
    // true, and the result is cast to this type.
    return (app.ui.binding.LinearTextBinding) androidx.databinding.ViewDataBinding.<app.ui.binding.LinearTextBinding>inflateInternal(inflater, app.di.LayoutIds.linearText, root, attachToRoot, bindingComponent);

  }
}
