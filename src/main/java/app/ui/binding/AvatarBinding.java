/*
 * Binds the avatar item layout. The public constructor has mapBindings fill six view slots from
 * the id-to-slot table, and the private constructor passes them to the parent in the order its
 * constructor expects. It then tags the root and marks the binding dirty. No variables or
 * observable fields are bound, so executeBindings only clears the flag that invalidateAll sets,
 * and hasPendingBindings reads that flag under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class AvatarBinding extends ItemAvatarBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id maps to its slot in the array mapBindings fills; slot 0 is left for the root view,
    // which has no entry here.
    sViewsWithIds.put(ResourceIds.labelText, 1);
    sViewsWithIds.put(ResourceIds.subtitleText, 2);
    sViewsWithIds.put(ResourceIds.avatarImage, 3);
    sViewsWithIds.put(ResourceIds.frame, 4);
    sViewsWithIds.put(ResourceIds.nameText, 5);
  }

  // non-zero while a rebind is pending
  private long mDirtyFlags = -1L;

  public AvatarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the parent's parameter order, not slot order. Slot 3, the view with id
    // avatarImage, is cast to RoundedImageView, so a layout view of another type throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[4]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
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
