/*
 * Concrete binding for the card item with a LinearLayout root. mapBindings fills five slots, with
 * the root at 0 and the four id-mapped views at 1 to 4, and the private constructor casts them
 * into the parent's parameters. It then tags the root and calls invalidateAll. With no variables
 * or observed fields, executeBindings only resets the dirty flag that hasPendingBindings checks.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class CardItemDetailBinding extends CardItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // ResourceIds.labelText goes to slot 4, which the constructor passes as the parent's label
    // TextView.
    sViewsWithIds.put(ResourceIds.cardView, 1);
    sViewsWithIds.put(ResourceIds.photo, 2);
    sViewsWithIds.put(ResourceIds.icon, 3);
    sViewsWithIds.put(ResourceIds.labelText, 4);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  // non-zero while a rebind is pending
  private long mDirtyFlags = -1L;

  public CardItemDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CardItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[1]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Slot 0 is not found through an id in the table, so its tag is cleared once it is mapped;
    // setRootTag then links this binding to the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
