/*
 * Binds a row layout holding a thumbnail, a line view and a label. The public constructor has
 * mapBindings collect the root and the three id-mapped views into an array, and the private
 * constructor passes them to DraweeRowBinding. The layout declares no variables or observed
 * fields, so the only state is dirtyFlags: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class AvatarItemBinding2 extends DraweeRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedBindings = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is taken by the
     * root, so ids start at 1.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(ResourceIds.thumbnail_image, 1);
        viewsWithIds.put(ResourceIds.line_view, 2);
        viewsWithIds.put(ResourceIds.label_text, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1, with all bits set, so a fresh binding reports pending work until
     * executeBindings first runs.
     */
    private long dirtyFlags = -1;

    public AvatarItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the root slot plus the three id slots.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, includedBindings, viewsWithIds));
    }

    private AvatarItemBinding2(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by index, not in id order: slot 1 is the thumbnail, 3 the label and 2 the
        // line view, matching the superclass parameter order.
        super(bindingComponent, root, 0, (com.facebook.drawee.view.SimpleDraweeView) bindings[1],
                (android.widget.TextView) bindings[3],
                (android.view.View) bindings[2]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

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
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }
}
