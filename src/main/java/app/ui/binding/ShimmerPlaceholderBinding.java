/*
 * Concrete BaseShimmerCardBinding whose root is the ShimmerFrameLayout itself: slot 0 of the
 * seven-slot array from mapBindings is passed up as the shimmer field. The six ids fill the card,
 * image, text and button slots. The private constructor reorders them to the parent's parameter
 * order. No variables are bound, so a rebind only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerPlaceholderBinding extends BaseShimmerCardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  private long mDirtyFlags = -1;

  static {
    // Slot 0 is reserved for the root shimmer frame, so the card and its children take slots 1 to
    // 6.
    VIEWS_WITH_IDS.put(ResourceIds.cardShimmer, 1);
    VIEWS_WITH_IDS.put(ResourceIds.imgShimmer, 2);
    VIEWS_WITH_IDS.put(ResourceIds.txtShimmerSubtitle, 3);
    VIEWS_WITH_IDS.put(ResourceIds.txtShimmerPrice, 4);
    VIEWS_WITH_IDS.put(ResourceIds.txtShimmerTitle, 5);
    VIEWS_WITH_IDS.put(ResourceIds.btnShimmerAction, 6);
  }

  public ShimmerPlaceholderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root plus the six ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
  }

  private ShimmerPlaceholderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parent order against slot numbers: image 2, title 5, action 6, subtitle 3, card 1, shimmer
    // 0, price 4.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[5]
        , (Button) bindings[6]
        , (TextView) bindings[3]
        , (CardView) bindings[1]
        , (ShimmerFrameLayout) bindings[0]
        , (TextView) bindings[4]
        );
    // The tag is cleared through the shimmer field, because the root is that view and the class
    // holds no other reference to it.
    this.shimmer.setTag(null);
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
