/*
 * Holds a container frame, a nested BackHeaderBinding for the toolbar and a RecyclerView list. All
 * three are assigned once in the protected constructor after the base class receives the
 * component, root and field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final BackHeaderBinding toolbar;

  @NonNull
  public final RecyclerView list;

  protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, BackHeaderBinding toolbar, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
    this.list = list;
  }
}
