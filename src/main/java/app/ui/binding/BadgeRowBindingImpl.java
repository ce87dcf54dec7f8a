/*
 * Concrete binding for a badge row layout that accepts no variables and whose executeBindings sets
 * no view values. The public constructor maps the inflated tree into five slots, hands them to
 * BadgeRowBinding and schedules a first rebind, which only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class BadgeRowBindingImpl extends BadgeRowBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps each id to its slot in the bindings array; slot 0 is kept for the root, so ids start at
    // 1.
    sViewsWithIds.put(ResourceIds.badgeIcon, 1);
    sViewsWithIds.put(ResourceIds.badgeLabel, 2);
    sViewsWithIds.put(ResourceIds.arrowIcon, 3);
    sViewsWithIds.put(ResourceIds.badgeDivider, 4);
  }

  // dirty flag
  private long mDirtyFlags = -1L;

  public BadgeRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 5 covers the root in slot 0 plus the four id slots 1 to 4; sIncludes is null
    // since nothing is included.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private BadgeRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view class in the layout, or construction throws
    // ClassCastException; 0 means no observable local fields.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (AppCompatImageView) bindings[3]
        , (TextView) bindings[2]
        , (View) bindings[4]
        );
    // Clears the tag mapBindings relied on to find this view, so getTag() on it returns null
    // afterward.
    this.container.setTag(null);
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
        mDirtyFlags = 0L;
    }
  }
}
