/*
 * Binds a layout of five text labels in a ConstraintLayout root to TextRowsBinding. mapBindings
 * fills a 6-slot array: slot 0 holds the root, and sViewsWithIds places the labels in slots 1 to
 * 5. The constructor reorders those slots into the superclass's label1 to label5 parameters,
 * clears the root tag and marks the binding dirty. mDirtyFlags, guarded by the instance lock, is
 * the only state.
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

public class TextRowsBindingImpl extends TextRowsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots follow this table, not the label numbers: label3 is slot 1, label5 slot 2, label1
        // slot 3, label2 slot 4 and label4 slot 5.
        sViewsWithIds.put(ResourceIds.label3, 1);
        sViewsWithIds.put(ResourceIds.label5, 2);
        sViewsWithIds.put(ResourceIds.label1, 3);
        sViewsWithIds.put(ResourceIds.label2, 4);
        sViewsWithIds.put(ResourceIds.label4, 5);
    }
    private long mDirtyFlags = -1;

    public TextRowsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers slot 0 for the root plus the five label slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TextRowsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced through the table, label1 takes bindings[3] and label3 takes bindings[1]. Editing
        // the id table therefore means editing these indexes too.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[2]);
        // Unlike the bindings that keep a private root field, this one reaches the root through
        // the superclass field.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    /**
     * No expressions exist, so executing only clears the dirty flag.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns false for every variable id, so no variable is ever accepted.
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
