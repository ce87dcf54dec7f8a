/*
 * Concrete DualButtonBinding for a dialog-style layout with a card, two images, title and message
 * texts and two buttons. The public constructor has mapBindings walk the view tree into an
 * eight-slot array, using VIEWS_WITH_IDS to place each id in its slot. The private constructor
 * then casts those slots and hands them to the parent. No variables or observable fields are
 * bound, so a rebind only clears the single dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class ButtonPairBinding2 extends DualButtonBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  /**
   * Maps each resource id to its index in the bindings array. Index 0 is reserved for the root
   * view, so the ids start at 1.
   */
  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  /**
   * Starts at -1 so every bit reads as dirty until the first executeBindings pass.
   */
  private long mDirtyFlags = -1;

  @NonNull
  private final ConstraintLayout root;

  static {
    VIEWS_WITH_IDS.put(ResourceIds.cardDialog, 1);
    VIEWS_WITH_IDS.put(ResourceIds.imgDialogTop, 2);
    VIEWS_WITH_IDS.put(ResourceIds.imgDialogPreview, 3);
    VIEWS_WITH_IDS.put(ResourceIds.txtDialogTitle, 4);
    VIEWS_WITH_IDS.put(ResourceIds.txtDialogMessage, 5);
    VIEWS_WITH_IDS.put(ResourceIds.btnPrimary, 6);
    VIEWS_WITH_IDS.put(ResourceIds.btnSecondary, 7);
  }

  public ButtonPairBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the array size: the root at index 0 plus the seven ids mapped above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
  }

  private ButtonPairBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, because no observable variables are tracked. Each cast must match the
    // widget type in the layout, or construction fails with ClassCastException.
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[6]
        , (AppCompatButton) bindings[7]
        , (CardView) bindings[1]
        , (ImageView) bindings[3]
        , (ImageView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        );
    this.root = (ConstraintLayout) bindings[0];
    // The root's tag is cleared after mapping. setRootTag then attaches this binding to the root
    // view.
    this.root.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first rebind from inside the constructor.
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
      // Returns true until executeBindings has run after construction or after invalidateAll.
      if (mDirtyFlags != 0) {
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
        // Returns false for every id, which reports that this layout accepts no variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }
}
