/*
 * Binds a radio option row with a title, a radio button, a subtitle, a description, an icon and a
 * Group inside a ConstraintLayout by mapping them into a seven-slot array and passing them to
 * RadioItemBinding. No variables are bound: setVariable and onFieldChange return false, and the
 * dirty flag only records that a rebind was requested and not yet executed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.di.ResourceIds;

public class RadioOptionBinding extends RadioItemBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // These ids fill slots 1 to 6; slot 0, cast to ConstraintLayout in the constructor, is not in
    // the map.
    viewIdMap.put(ResourceIds.optionTitle, 1);
    viewIdMap.put(ResourceIds.optionRadio, 2);
    viewIdMap.put(ResourceIds.optionSubtitle, 3);
    viewIdMap.put(ResourceIds.optionDescription, 4);
    viewIdMap.put(ResourceIds.optionIcon, 5);
    viewIdMap.put(ResourceIds.optionGroup, 6);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll sets it to 1 and executeBindings
   * clears it.
   */
  private long dirtyFlags = -1L;

  public RadioOptionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots, indexes 0 to 6, one more than the highest slot in viewIdMap.
    this(bindingComponent, root,androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
  }
  private RadioOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Superclass order is layout, group, icon, radio, title, subtitle, value, using indexes
    // 0, 6, 5, 2, 1, 3, 4. The three TextViews share a type, so a wrong order here still compiles
    // and swaps them silently.
    super(bindingComponent, root, 0
        ,(ConstraintLayout) bindings[0]
        ,(Group) bindings[6]
        ,(ImageView) bindings[5]
        ,(AppCompatRadioButton) bindings[2]
        ,(TextView) bindings[1]
        ,(TextView) bindings[3]
        ,(TextView) bindings[4]
        );
    // this.root is an inherited field, distinct from the root parameter that setRootTag uses on
    // the next line.
    this.root.setTag(null);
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
        // Setting 1 rather than a full mask is enough, since hasPendingBindings checks only for
        // nonzero.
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
