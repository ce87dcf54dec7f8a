/*
 * Binds a header row of four TextViews under a ConstraintLayout root. mapBindings fills a 5-slot
 * array; the texts go to PriceRowBinding's constructor and the root is kept in a private field. No
 * variables or observable fields exist, so the invalidate and execute cycle only sets and clears
 * the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class ItemHeaderBinding extends PriceRowBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // Child view ids mapped to their index in the bindings array
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ResourceIds.tv_label, 1);
    sViewsWithIds.put(ResourceIds.tv_value, 2);
    sViewsWithIds.put(ResourceIds.tv_caption, 3);
    sViewsWithIds.put(ResourceIds.tv_note, 4);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ItemHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The texts are passed in slot order 3, 2, 1, 4, so the superclass receives tv_caption,
    // tv_value, tv_label and tv_note in that order.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        );
    // Slot 0, the root, is not among the superclass arguments, so this class keeps its own
    // reference.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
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
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

    /**
     * Returns false for every id, since this layout declares no variables to accept.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
