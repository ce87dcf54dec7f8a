/*
 * Concrete AvatarItemBinding that fills the avatar image, title text and root from a three-slot
 * array built by mapBindings. It keeps no separate root field: slot 0 goes up to the parent's
 * public root, and the constructor clears its tag through that field. No variables are bound, so a
 * rebind only clears the single dirty flag.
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

import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoCardBinding2 extends AvatarItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  private long mDirtyFlags = -1;

  static {
    // Slot 0 is the root, so the two ids take slots 1 and 2.
    VIEWS_WITH_IDS.put(ResourceIds.imgAvatar, 1);
    VIEWS_WITH_IDS.put(ResourceIds.txtAvatarTitle, 2);
  }

  public PhotoCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root plus the two ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
  }

  private PhotoCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root goes in the middle, to match the parent's parameter order of avatar, root, title.
    super(bindingComponent, root, 0
        , (SimpleDraweeView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        );
    // this.root is the parent's field, already set by the super call above, so it is non-null
    // here.
    this.root.setTag(null);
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
