/*
 * Builds the shimmer placeholder card's binding. mapBindings fills a 4-slot array with the root at
 * 0 and the card, image and text at 1 to 3. The private constructor passes those three to
 * CaptionCardBinding and holds the root, a ShimmerFrameLayout, itself. Nothing is bound, so the
 * dirty-flag cycle only marks and clears a pending rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class ShimmerCardBinding extends CaptionCardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // Child view ids mapped to their index in the bindings array
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ResourceIds.card_shimmer, 1);
    sViewsWithIds.put(ResourceIds.img_shimmer, 2);
    sViewsWithIds.put(ResourceIds.tv_shimmer, 3);
  }

  /**
   * This field is private, so outside code reaches the root through getRoot rather than through
   * it.
   */
  @NonNull
  private final ShimmerFrameLayout shimmerLayout;

  private long mDirtyFlags = -1L;

  public ShimmerCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ShimmerCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        );
    // A root that is not a ShimmerFrameLayout fails this cast with ClassCastException.
    this.shimmerLayout = (ShimmerFrameLayout) bindings[0];
    this.shimmerLayout.setTag(null);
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
      // True from construction, because invalidateAll sets the flag, until executeBindings clears
      // it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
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
