/*
 * Concrete binding for a stats screen whose parent type is ContentStatsBinding. mapBindings fills
 * 23 slots, slot 0 holding the ConstraintLayout root and slots 1 to 22 coming from the id table.
 * The private constructor casts all 22 mapped views into the parent's parameters, then tags the
 * root and calls invalidateAll. Since no variables or observed fields exist, a rebind only clears
 * mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class ProfileBinding extends ContentStatsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Three Barrier helpers sit among these at slots 13, 16 and 19. A view missing from the
    // inflated layout leaves its slot null.
    sViewsWithIds.put(ResourceIds.imageOne, 1);
    sViewsWithIds.put(ResourceIds.imageTwo, 2);
    sViewsWithIds.put(ResourceIds.textOne, 3);
    sViewsWithIds.put(ResourceIds.textTwo, 4);
    sViewsWithIds.put(ResourceIds.textThree, 5);
    sViewsWithIds.put(ResourceIds.textFour, 6);
    sViewsWithIds.put(ResourceIds.textFive, 7);
    sViewsWithIds.put(ResourceIds.textSix, 8);
    sViewsWithIds.put(ResourceIds.imageThree, 9);
    sViewsWithIds.put(ResourceIds.imageFour, 10);
    sViewsWithIds.put(ResourceIds.imageFive, 11);
    sViewsWithIds.put(ResourceIds.imageSix, 12);
    sViewsWithIds.put(ResourceIds.barrierBottom, 13);
    sViewsWithIds.put(ResourceIds.textSeven, 14);
    sViewsWithIds.put(ResourceIds.textEight, 15);
    sViewsWithIds.put(ResourceIds.barrierMiddle, 16);
    sViewsWithIds.put(ResourceIds.textNine, 17);
    sViewsWithIds.put(ResourceIds.textTen, 18);
    sViewsWithIds.put(ResourceIds.barrierTop, 19);
    sViewsWithIds.put(ResourceIds.textEleven, 20);
    sViewsWithIds.put(ResourceIds.textTwelve, 21);
    sViewsWithIds.put(ResourceIds.textThirteen, 22);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // non-zero while a rebind is pending
  private long mDirtyFlags = -1L;

  public ProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 23 is the array length mapBindings allocates; a slot number of 23 or more would need a
    // larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the parent's parameters. barrierTop (slot 19), barrierMiddle (16) and
    // barrierBottom (13) come first as Barrier, then six ImageViews and thirteen TextViews, so
    // textOne at slot 3 is the last argument.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[19]
        , (androidx.constraintlayout.widget.Barrier) bindings[16]
        , (androidx.constraintlayout.widget.Barrier) bindings[13]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets mDirtyFlags to 1 and schedules a rebind, so the binding reports pending work until
    // executeBindings clears it.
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
        // Always false: no variable id is recognised.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is watched, so field changes never trigger a
        // rebind from here.
        return false;
    }
}
