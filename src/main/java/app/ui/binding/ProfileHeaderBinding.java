/*
 * Concrete HomeCardBinding for a header layout with an icon, status image, label, content and
 * container layouts, a Group and a FrameLayout. It also has one nested view that is wrapped by
 * ViewBinder. mapBindings fills a nine-slot array. The private constructor casts slots 2 to 8 to
 * their widget types and passes slot 1 through ViewBinder.bind when that slot is non-null. No
 * variables are bound, so the dirty flag only records whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ViewBinder;
import app.di.ResourceIds;

import com.facebook.drawee.view.SimpleDraweeView;

public class ProfileHeaderBinding extends HomeCardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  private long mDirtyFlags = -1;

  @NonNull
  private final ConstraintLayout root;

  static {
    // With INCLUDES null, slot 1 receives the includeContent view itself, not a binding. The
    // constructor wraps it with ViewBinder.bind.
    VIEWS_WITH_IDS.put(ResourceIds.includeContent, 1);
    VIEWS_WITH_IDS.put(ResourceIds.imgIcon, 2);
    VIEWS_WITH_IDS.put(ResourceIds.layoutContent, 3);
    VIEWS_WITH_IDS.put(ResourceIds.layoutContainer, 4);
    VIEWS_WITH_IDS.put(ResourceIds.imgStatus, 5);
    VIEWS_WITH_IDS.put(ResourceIds.txtLabel, 6);
    VIEWS_WITH_IDS.put(ResourceIds.groupContent, 7);
    VIEWS_WITH_IDS.put(ResourceIds.frameContainer, 8);
  }

  public ProfileHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the root at 0 plus the eight ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
  }

  private ProfileHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, starting with the label from slot 6. If no
    // view carrying includeContent was found, slot 1 is null, and the parent receives null instead
    // of a wrapped binding.
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (ConstraintLayout) bindings[3]
        , (FrameLayout) bindings[8]
        , (Group) bindings[7]
        , (ImageView) bindings[5]
        , (SimpleDraweeView) bindings[2]
        , bindings[1] != null ? ViewBinder.bind((View) bindings[1]) : null
        , (LinearLayout) bindings[4]
        );
    this.root = (ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping. setRootTag then attaches this binding to the root view.
    this.root.setTag(null);
    setRootTag(root);
    // The binding starts dirty, with a rebind scheduled from the constructor.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Only clears the flag, since there are no expressions to evaluate.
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
