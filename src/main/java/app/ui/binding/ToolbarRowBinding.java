/*
 * Concrete ToolbarItemBinding that maps five ids into a six-slot array and passes them to the
 * parent by cast. The parent already has a public field named root, and it receives the
 * layoutContent view. So the top-level ConstraintLayout from slot 0 is kept in a separate private
 * field, root2. No variables are bound, so a rebind only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class ToolbarRowBinding extends ToolbarItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  private long mDirtyFlags = -1;

  @NonNull
  private final ConstraintLayout root2;

  static {
    // Slot 0 is reserved for the top-level view, so the ids take slots 1 to 5.
    VIEWS_WITH_IDS.put(ResourceIds.imgIcon, 1);
    VIEWS_WITH_IDS.put(ResourceIds.layoutContent, 2);
    VIEWS_WITH_IDS.put(ResourceIds.layoutContainer, 3);
    VIEWS_WITH_IDS.put(ResourceIds.imgPinging, 4);
    VIEWS_WITH_IDS.put(ResourceIds.txtLabel, 5);
  }

  public ToolbarRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the top-level view plus the five ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
  }

  private ToolbarRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parent order against slot numbers: label 5, root 2 (layoutContent), icon 1, pinging 4,
    // container 3.
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (ConstraintLayout) bindings[2]
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[3]
        );
    this.root2 = (ConstraintLayout) bindings[0];
    // The tag is cleared on root2, the top-level view, not on the inherited root field.
    this.root2.setTag(null);
    setRootTag(root);
    // The binding starts dirty, with a rebind scheduled from the constructor.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Only clears the flag, since nothing is bound.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        // Returns true until executeBindings has run after construction or after invalidateAll.
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for every id, because no variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
