/*
 * Abstract data binding base whose one field holds the LottieTextBinding of an action bar, set
 * once through the protected constructor for a subclass to fill.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ToolbarContainerBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LottieTextBinding actionBar;

  protected ToolbarContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieTextBinding actionBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;

  }

}
