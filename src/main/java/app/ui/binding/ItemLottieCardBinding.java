/*
 * Creates the Lottie card's binding from an inflated view tree. mapBindings fills a 6-slot array
 * with the root at 0 and five id-mapped views. The private constructor passes those five to
 * AbstractLottieCardBinding and keeps the root itself in rootLayout2. With no variables or
 * observables, the dirty-flag methods only mark a rebind and clear it when executeBindings runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class ItemLottieCardBinding extends AbstractLottieCardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // Child view ids mapped to their index in the bindings array
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ResourceIds.layout_lottie_root, 1);
    sViewsWithIds.put(ResourceIds.lottie_view, 2);
    sViewsWithIds.put(ResourceIds.card_view, 3);
    sViewsWithIds.put(ResourceIds.img_avatar, 4);
    sViewsWithIds.put(ResourceIds.img_right, 5);
  }

  /**
   * Distinct from the inherited rootLayout, which holds slot 1 (layout_lottie_root) rather than
   * the outer root.
   */
  @NonNull
  private final ConstraintLayout rootLayout2;

  private long mDirtyFlags = -1L;

  public ItemLottieCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemLottieCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // img_avatar in slot 4 becomes leftImage and img_right in slot 5 becomes rightImage.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (CardView) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (LottieAnimationView) bindings[2]
        );
    this.rootLayout2 = (ConstraintLayout) bindings[0];
    // Clears the root's mapping tag; setRootTag then ties this binding to the root view.
    this.rootLayout2.setTag(null);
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
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to apply, so running the bindings only clears the pending flag.
      mDirtyFlags = 0L;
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
