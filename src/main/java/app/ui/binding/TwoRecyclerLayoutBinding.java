/*
 * Binds a LinearLayout holding two RecyclerViews, a primary and a secondary list, by mapping them
 * into a three-slot array and passing the lists to DualListBinding. The LinearLayout is kept in
 * this class's own container field. With no variables to bind, the only state is the dirty flag:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.di.ResourceIds;

public class TwoRecyclerLayoutBinding extends DualListBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // The primary list goes to slot 1 and the secondary to slot 2; the constructor reads them in
    // that order.
    viewIdMap.put(ResourceIds.primaryList, 1);
    viewIdMap.put(ResourceIds.secondaryList, 2);
  }

  @NonNull
  private final LinearLayout container;

  private long dirtyFlags = -1L;

  public TwoRecyclerLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 3 covers slot 0 for the LinearLayout and slots 1 and 2 for the lists.
    this(bindingComponent, root,androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
  }
  private TwoRecyclerLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Both arguments are RecyclerViews, so swapping slots 1 and 2 compiles and exchanges the two
    // lists.
    super(bindingComponent, root, 0
        ,(RecyclerView) bindings[1]
        ,(RecyclerView) bindings[2]
        );
    // The superclass takes only the two lists, so the LinearLayout from slot 0 is cast and kept
    // here.
    this.container = (LinearLayout) bindings[0];;
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No views are updated; clearing the flag makes hasPendingBindings return false until the
        // next invalidateAll.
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
