/*
 * Creates the data binding for a layout with a container, an included header and a list.
 * mapBindings fills four slots using the id map, and the view in slot 2 is wrapped in its own
 * BackHeaderBinding. The constructor then clears view tags, registers the root and queues the
 * first rebind, which only resets the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.di.ResourceIds;

public class RecyclerBindingImpl extends RecyclerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    SparseIntArray views = new SparseIntArray();
    // Only slots 2 and 3 come from ids; slot 0 is the root, and slot 1, the container, has no
    // entry here.
    views.put(ResourceIds.toolbarInclude, 2);
    views.put(ResourceIds.recyclerList, 3);
    sViewsWithIds = views;
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public RecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private RecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The included header's view is bound separately through BackHeaderBinding.bind. Its children
    // are therefore reached through that nested binding rather than through this binding's array.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , bindings[2] != null ? BackHeaderBinding.bind((View) bindings[2]) : null
        , (RecyclerView) bindings[3]
        );

    container.setTag(null);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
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
