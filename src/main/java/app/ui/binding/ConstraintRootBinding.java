/*
 * Adds no view fields and only forwards its arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

public abstract class ConstraintRootBinding extends androidx.databinding.ViewDataBinding {

  protected ConstraintRootBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
