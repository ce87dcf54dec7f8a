/*
 * Binds the remove-object item layout by collecting its ten views into an array with mapBindings
 * and handing them to RemoveObjectItemBinding in that class's parameter order. It has no binding
 * variables, so invalidateAll and executeBindings only set and clear the dirty flag. The
 * constructor calls invalidateAll once, so a first rebind is pending right after construction.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrino.artimindchatbox.classes.main.remove_obj.ui.RoundedCornerImageView;

import app.di.ResourceIds;

public class RemoveObjectResultBinding extends RemoveObjectItemBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Nine ids fill slots 1 to 9; slot 0, not in this map, becomes the bottom layout.
    viewIdMap.put(ResourceIds.removeObjTitle, 1);
    viewIdMap.put(ResourceIds.removeObjImage, 2);
    viewIdMap.put(ResourceIds.removeObjTopLayout, 3);
    viewIdMap.put(ResourceIds.removeObjSubtitle, 4);
    viewIdMap.put(ResourceIds.removeObjThumbnail, 5);
    viewIdMap.put(ResourceIds.removeObjMiddleLayout, 6);
    viewIdMap.put(ResourceIds.removeObjAction, 7);
    viewIdMap.put(ResourceIds.removeObjOverlay, 8);
    viewIdMap.put(ResourceIds.removeObjLeftIcon, 9);
  }

  /**
   * Starts with every bit set until the constructor's invalidateAll sets it to 1.
   */
  private long dirtyFlags = -1L;

  public RemoveObjectResultBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots, 0 through 9.
    this(bindingComponent, root,androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdMap));
  }
  private RemoveObjectResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot to field: 0 bottom, 6 middle and 3 top layout; 9 left icon, 5 thumbnail and 8 overlay;
    // 2 rounded image; 1 title, 4 subtitle and 7 action. The slot numbers come from viewIdMap, so
    // changing the map means reindexing here.
    super(bindingComponent, root, 0
        ,(ConstraintLayout) bindings[0]
        ,(ConstraintLayout) bindings[6]
        ,(ConstraintLayout) bindings[3]
        ,(ImageView) bindings[9]
        ,(ImageView) bindings[5]
        ,(ImageView) bindings[8]
        ,(RoundedCornerImageView) bindings[2]
        ,(TextView) bindings[1]
        ,(TextView) bindings[4]
        ,(TextView) bindings[7]
        );
    // bottomLayout, filled from slot 0, has its tag cleared before setRootTag associates this
    // binding with root.
    this.bottomLayout.setTag(null);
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
