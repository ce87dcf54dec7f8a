/*
 * Concrete binding for a profile info layout with text views, an info container and three
 * indicator views; it accepts no variables and its executeBindings sets no view values. The
 * constructor maps eight slots, passes seven views to DetailBinding, keeps the root as
 * rootLayout6, clears its tag and schedules a first rebind that only resets the dirty flag.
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

public class ProfileInfoBinding extends DetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Ids take slots 1 to 7, leaving slot 0 to the root.
    sViewsWithIds.put(ResourceIds.primaryText, 1);
    sViewsWithIds.put(ResourceIds.secondaryText, 2);
    sViewsWithIds.put(ResourceIds.infoContainer, 3);
    sViewsWithIds.put(ResourceIds.firstIndicator, 4);
    sViewsWithIds.put(ResourceIds.secondIndicator, 5);
    sViewsWithIds.put(ResourceIds.thirdIndicator, 6);
    sViewsWithIds.put(ResourceIds.detailText, 7);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout6;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ProfileInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ProfileInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is passed first and slot 7 second, following DetailBinding's parameter order; the
    // three indicator slots 4 to 6 are typed only as View.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[3]
        , (TextView) bindings[7]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (View) bindings[4]
        , (View) bindings[5]
        , (View) bindings[6]
        );
    this.rootLayout6 = (ConstraintLayout) bindings[0];
    // Clears the tag mapBindings read on the root, so getTag() on it returns null afterward.
    this.rootLayout6.setTag(null);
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
    // No layout variables exist, so every variable id is rejected with false.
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
