/*
 * Gives typed access to the two views of the view_generate_error layout: the root LinearLayout and
 * a label TextView. The static inflate and bind methods all resolve to that layout id and return
 * the implementation, which fills these fields through the protected constructor. The overloads
 * without a component use DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elrino.artimindchatbox.R;

public abstract class GenerateErrorBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.widget.TextView labelText;

  /**
   * Stores the root and the label as passed, after the base class has kept the root view and the
   * component.
   */
  protected GenerateErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout rootLayout, android.widget.TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.labelText = labelText;
  }

  @NonNull
  public static GenerateErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenerateErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both parented inflate paths end here with view_generate_error; root and attachToRoot reach
    // the inflater unchanged.
    return ViewDataBinding.<GenerateErrorBinding>inflateInternal(inflater, R.layout.view_generate_error, root, attachToRoot, component);
  }

  @NonNull
  public static GenerateErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenerateErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the tree is returned unattached and without a container's layout
    // parameters.
    return ViewDataBinding.<GenerateErrorBinding>inflateInternal(inflater, R.layout.view_generate_error, null, false, component);
  }

  public static GenerateErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GenerateErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from view_generate_error and casts the result to this
    // type.
    return (GenerateErrorBinding)bind(component, view, R.layout.view_generate_error);
  }
}
