/*
 * Concrete binding for a home screen layout with a header, a ViewPager2, a RecyclerView and two
 * buttons; it accepts no variables and its executeBindings sets no view values. The constructor
 * maps seven slots, passes six views to PagerBinding, keeps the root ConstraintLayout privately
 * and schedules a first rebind, which only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.di.ResourceIds;

import com.google.android.material.button.MaterialButton;

public class HomeScreenBinding5 extends PagerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Ids take slots 1 to 6 because mapBindings puts the root in slot 0.
    sViewsWithIds.put(ResourceIds.headerContainer, 1);
    sViewsWithIds.put(ResourceIds.headerImage, 2);
    sViewsWithIds.put(ResourceIds.viewPager, 3);
    sViewsWithIds.put(ResourceIds.recyclerView, 4);
    sViewsWithIds.put(ResourceIds.firstButton, 5);
    sViewsWithIds.put(ResourceIds.secondButton, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // dirty flag
  private long mDirtyFlags = -1L;

  public HomeScreenBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root plus six id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private HomeScreenBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order differs from slot order, e.g. slots 5 and 6 go first and slot 3 last; each
    // cast must match the layout's view class or it throws ClassCastException.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[5]
        , (MaterialButton) bindings[6]
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[2]
        , (RecyclerView) bindings[4]
        , (ViewPager2) bindings[3]
        );
    // The root is held here only so its binding tag can be cleared on the next line.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 1L is the single full-refresh bit; with no local fields and onFieldChange always false,
        // nothing else sets a bit.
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
