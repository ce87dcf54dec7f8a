/*
 * Data binding for an option item layout. mapBindings fills a 10-slot array from the static id
 * table, and the private constructor casts slots 1 to 9 into the fields of SelectableItemBinding
 * while keeping slot 0 as the root ConstraintLayout. There are no includes, variables or observed
 * fields, so the dirty flag only records whether a rebind is due, and executing bindings just
 * clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class ItemOptionBinding extends SelectableItemBinding {
    /**
     * Null because this layout has no includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must match the casts in the private constructor; slot 9, for example, is
        // read as an AppCompatCheckBox and slot 3 as the CardView.
        sViewsWithIds.put(ResourceIds.optionIcon, 1);
        sViewsWithIds.put(ResourceIds.optionTitleText, 2);
        sViewsWithIds.put(ResourceIds.optionCard, 3);
        sViewsWithIds.put(ResourceIds.optionContentLayout, 4);
        sViewsWithIds.put(ResourceIds.optionFirstText, 5);
        sViewsWithIds.put(ResourceIds.cardItemDetail, 6);
        sViewsWithIds.put(ResourceIds.secondaryText, 7);
        sViewsWithIds.put(ResourceIds.optionSecondText, 8);
        sViewsWithIds.put(ResourceIds.optionCheckBox, 9);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts fully set, so the binding is pending until its first execution.
     */
    private long dirtyFlags = -1L;

    public ItemOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0 plus the nine mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since nothing observable is bound.
        super(bindingComponent, root, 0, (CardView) bindings[3], (AppCompatCheckBox) bindings[9],
                (ImageView) bindings[1], (LinearLayout) bindings[4], (TextView) bindings[5],
                (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[7],
                (TextView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root layout.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is 1 << 0; with zero local fields, bit 0 stands for invalidate-all.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the own flag matters, as there are no child bindings.
        synchronized (this) {
            return dirtyFlags != 0;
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
