/*
 * Concrete BaseEmptyLayoutBinding for a layout that is a single LinearLayout with no id-mapped
 * children and no includes. mapBindings builds a one-slot array holding just the root, and the
 * constructor keeps that root in a private field. No variables are bound, so the binding's only
 * state is the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleLinearBinding extends BaseEmptyLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  /**
   * Null because there are no child views to look up by id; only the root fills the array.
   */
  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS = null;

  @NonNull
  private final LinearLayout root;

  private long mDirtyFlags = -1;

  public SimpleLinearBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A size of 1 covers just the root at index 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
  }

  private SimpleLinearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // The cast requires the layout's top-level view to be a LinearLayout; any other type throws
    // ClassCastException.
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    // The binding starts dirty, with a rebind scheduled from the constructor.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Only clears the flag, since nothing is bound.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        // Returns true until executeBindings has run after construction or after invalidateAll.
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for every id, because no variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
