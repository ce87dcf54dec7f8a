/*
 * Binds a list-item layout holding an image, a title and a divider by resolving the views into an
 * array through mapBindings and passing them to the DividedItemBinding constructor. There are no
 * binding variables: setVariable and onFieldChange return false, and executeBindings only clears
 * the dirty flag. invalidateAll marks the binding dirty and requests a rebind; the constructor
 * calls it once, so hasPendingBindings is true until the first executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;

import app.di.ResourceIds;

public class DraweeItemBinding extends DividedItemBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(ResourceIds.itemDivider, 1);
    viewIdMap.put(ResourceIds.itemImage, 2);
    viewIdMap.put(ResourceIds.itemTitle, 3);
  }

  /**
   * Starts at -1, with every bit set; the constructor's invalidateAll then sets it to 1, and
   * executeBindings resets it to 0.
   */
  private long dirtyFlags = -1L;

  public DraweeItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 is the size of the bindings array and must exceed the highest slot used in viewIdMap,
    // which is 3.
    this(bindingComponent, root,androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
  }
  private DraweeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the superclass parameter order, not slot order: slot 2 is the image, 0 the
    // LinearLayout container, 3 the title text view and 1 the divider view.
    super(bindingComponent, root, 0
        ,(SimpleDraweeView) bindings[2]
        ,(LinearLayout) bindings[0]
        ,(TextView) bindings[3]
        ,(View) bindings[1]
        );

    // Clears the tag on the container view; setRootTag then associates this binding with root.
    this.container.setTag(null);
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
        // Any nonzero value counts as pending for hasPendingBindings; requestRebind then schedules
        // executeBindings, which sets it back to 0.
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
