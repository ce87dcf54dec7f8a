/*
 * Abstract binding base that adds no view fields. It serves layouts whose only view is the root,
 * as in SimpleLinearBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseEmptyLayoutBinding extends ViewDataBinding {
  protected BaseEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
