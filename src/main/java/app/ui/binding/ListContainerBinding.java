/*
 * Abstract binding for a layout with a FrameLayout container, a RecyclerView list, and a header
 * and footer that are themselves binding objects (ItemImageTextBinding2 and ItemTwoTextBinding)
 * rather than views. The views inside the header and footer are reached through those objects. The
 * constructor only stores the four references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ItemTwoTextBinding footer;

  @NonNull
  public final ItemImageTextBinding2 header;

  @NonNull
  public final RecyclerView list;

  protected ListContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ItemImageTextBinding2 header, ItemTwoTextBinding footer,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.header = header;
    this.footer = footer;
    this.list = list;
  }
}
