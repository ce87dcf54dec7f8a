/*
 * Builds a concrete binding for a layout with three identified children. mapBindings collects
 * views using the static id map, and the private constructor casts them into the base-class
 * fields. A dirty flag records whether a rebind is pending; with no variables or observed fields,
 * running the bindings only clears it.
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

import com.facebook.drawee.view.SimpleDraweeView;

import app.di.ResourceIds;

public class AvatarBindingImpl extends AvatarBinding2 {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each child view id to its slot in the bindings array. Slot 0 is reserved for the root,
    // so ids start at 1 and the array size passed to mapBindings is 4.
    SparseIntArray views = new SparseIntArray();
    views.put(ResourceIds.avatarImage, 1);
    views.put(ResourceIds.dividerLine, 2);
    views.put(ResourceIds.nameText, 3);
    sViewsWithIds = views;
  }

  private long mDirtyFlags = -1L;

  public AvatarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private AvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read out of numeric order: the text view comes from slot 3 and the divider from
    // slot 2, matching the id map rather than the parameter order.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0], (SimpleDraweeView) bindings[1]
        , (TextView) bindings[3], (View) bindings[2]
        );

    this.root.setTag(null);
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
