/*
 * Concrete binding for a generation result item that embeds two included layouts, a
 * GenerateErrorBinding and a ButtonRowBinding, inside two cards. The constructor maps fifteen
 * slots, wires views and nested bindings into ListItemBinding, registers both nested bindings as
 * contained and schedules a rebind. It accepts no variables, and invalidateAll, hasPendingBindings
 * and executeBindings each pass through to both nested bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.di.LayoutIds;
import app.di.ResourceIds;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

public class GenerateResultBinding extends ListItemBinding {
  /**
   * Fifteen slots: 0 the root, 1 and 2 the cards holding includes, 3 and 4 the included bindings,
   * 5 to 14 the id-mapped views.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The first argument is the slot of the parent view: the error layout under slot 1 gets slot
    // 3, and the second include under slot 2 gets slot 4.
    sIncludes.setIncludes(1
        , new String[] {"view_generate_error"}
        , new int[] {3}
        , new int[] {LayoutIds.view_generate_error});
    sIncludes.setIncludes(2
        , new String[] {"view_unload_result_premium_us"}
        , new int[] {4}
        , new int[] {LayoutIds.view_unload_result_premium_us});
    sViewsWithIds.put(ResourceIds.resultImage, 5);
    sViewsWithIds.put(ResourceIds.sourceImage, 6);
    sViewsWithIds.put(ResourceIds.maskView, 7);
    sViewsWithIds.put(ResourceIds.contentContainer, 8);
    sViewsWithIds.put(ResourceIds.resultIcon, 9);
    sViewsWithIds.put(ResourceIds.resultLabel, 10);
    sViewsWithIds.put(ResourceIds.recyclerView, 11);
    sViewsWithIds.put(ResourceIds.headerLabel, 12);
    sViewsWithIds.put(ResourceIds.topLabel, 13);
    sViewsWithIds.put(ResourceIds.mainButton, 14);
  }

  // dirty flag
  private long mDirtyFlags = -1L;

  public GenerateResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private GenerateResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 reserves one observable local field for each nested binding; every cast must match the
    // layout's view class or throw ClassCastException.
    super(bindingComponent, root, 2
        , (TextView) bindings[13]
        , (MaterialButton) bindings[14]
        , (TextView) bindings[12]
        , (ConstraintLayout) bindings[0]
        , (ConstraintLayout) bindings[8]
        , (CardView) bindings[2]
        , (CardView) bindings[1]
        , (RoundedImageView) bindings[5]
        , (AppCompatImageView) bindings[9]
        , (RoundedImageView) bindings[6]
        , (RecyclerView) bindings[11]
        , (TextView) bindings[10]
        , (GenerateErrorBinding) bindings[3]
        , (View) bindings[7]
        , (ButtonRowBinding) bindings[4]
        );
    // Clears the tags mapBindings used on these three views, so getTag() on them returns null
    // afterward.
    this.contentLayout.setTag(null);
    this.primaryCard.setTag(null);
    this.secondaryCard.setTag(null);
    // Marks each nested binding as contained in this one, so a rebind it requests is routed
    // through this binding.
    setContainedBinding(this.headerInclude);
    setContainedBinding(this.footerInclude);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Value 4 is bit 2, the full-refresh bit; bits 0 and 1 are the two local field slots, and
        // onFieldChange never sets them.
        mDirtyFlags = 4L;
    }
    headerInclude.invalidateAll();
    footerInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (headerInclude.hasPendingBindings()) {
        return true;
    }
    if (footerInclude.hasPendingBindings()) {
        return true;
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
    // Runs the pending work of both nested bindings right after this binding's flags are cleared.
    executeBindingsOn(headerInclude);
    executeBindingsOn(footerInclude);
  }
}
