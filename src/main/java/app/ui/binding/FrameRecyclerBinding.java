/*
 * Binds a layout with a ConstraintLayout, a FrameLayout, two item views and a RecyclerView by
 * collecting the views with mapBindings and passing them to the ListContainerBinding constructor.
 * The two item views are wrapped into their own bindings through their bind methods when present.
 * It has no variables, so the dirty flag only tracks whether a rebind is pending after
 * invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.di.ResourceIds;

public class FrameRecyclerBinding extends ListContainerBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // The two item ids map to slots 2 and 3 as plain views; the constructor turns them into
    // bindings itself, since includes is null.
    viewIdMap.put(ResourceIds.imageTextItem, 2);
    viewIdMap.put(ResourceIds.twoTextItem, 3);
    viewIdMap.put(ResourceIds.recyclerList, 4);
  }

  @NonNull
  private final ConstraintLayout contentLayout;

  /**
   * Starts with every bit set; invalidateAll in the constructor sets it to 1 and executeBindings
   * clears it to 0.
   */
  private long dirtyFlags = -1L;

  public FrameRecyclerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 and 1 are the ConstraintLayout and FrameLayout, which are not in viewIdMap,
    // and 2 to 4 come from the id map.
    this(bindingComponent, root,androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
  }
  private FrameRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A null slot becomes a null binding instead of a call to bind, so a layout without one of the
    // item views passes null to the superclass for it.
    super(bindingComponent, root, 0
        ,(FrameLayout) bindings[1]
        ,bindings[2] != null ? ItemImageTextBinding2.bind((View) bindings[2]) : null
        ,bindings[3] != null ? ItemTwoTextBinding.bind((View) bindings[3]) : null
        ,(RecyclerView) bindings[4]
        );
    this.container.setTag(null);
    // contentLayout is a private field of this class, separate from the superclass fields; its tag
    // is cleared like the container's.
    this.contentLayout = (ConstraintLayout) bindings[0];;
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
