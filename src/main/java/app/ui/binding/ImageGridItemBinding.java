/*
 * Concrete binding for an image grid item with a SimpleDraweeView preview, title, subtitle, a
 * button and an icon; it accepts no variables and its executeBindings sets no view values. The
 * constructor maps six slots, passes five views to ButtonCardBinding, clears the private root's
 * tag and schedules a first rebind, which only resets the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

public class ImageGridItemBinding extends ButtonCardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 5; slot 0 belongs to the root ConstraintLayout.
    sViewsWithIds.put(ResourceIds.previewImage, 1);
    sViewsWithIds.put(ResourceIds.itemTitle, 2);
    sViewsWithIds.put(ResourceIds.itemSubtitle, 3);
    sViewsWithIds.put(ResourceIds.itemButton, 4);
    sViewsWithIds.put(ResourceIds.iconTop, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ImageGridItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ImageGridItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments run in ButtonCardBinding's order, not slot order: slot 4 first, then 5, 1, 3, 2; a
    // cast that does not match the layout throws ClassCastException.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[4]
        , (ImageView) bindings[5]
        , (SimpleDraweeView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 1L, the lone full-refresh bit, since there are no local fields.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports false only after executeBindings has reset the flags.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing under the lock pairs with the synchronized reads in hasPendingBindings.
        mDirtyFlags = 0L;
    }
  }
}
