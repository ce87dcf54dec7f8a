/*
 * Concrete data binding for a radio-item layout with five slots: a ConstraintLayout root, an
 * overlay view, a SimpleDraweeView, a label and a radio button. The non-root views go to the
 * ItemRadioDraweeBaseBinding superclass, and the root is kept in a private field. No variables or
 * observable fields are declared, so binding only toggles a dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.ResourceIds;

public class ItemRadioDraweeBinding extends ItemRadioDraweeBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Slots are numbered by this table, not by the order in the super call. For example,
        // radioButton is slot 4 but is the second view argument.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ResourceIds.overlayView, 1);
        viewIdMap.put(ResourceIds.draweeImage, 2);
        viewIdMap.put(ResourceIds.radioLabel, 3);
        viewIdMap.put(ResourceIds.radioButton, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1, so hasPendingBindings is true until the first pass clears it.
     */
    private long dirtyFlags = -1;

    public ItemRadioDraweeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private ItemRadioDraweeBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The casts must match the view types in the layout; a mismatch throws ClassCastException
        // while the binding is built.
        super(bindingComponent, root, 0
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it to find the views.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Setting the single bit and calling requestRebind schedules a pass that only clears the
        // flag again.
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * No variables are declared, so every id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
