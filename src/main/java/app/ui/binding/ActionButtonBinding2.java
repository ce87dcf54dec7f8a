/*
 * Wraps a four-slot button layout in a data binding that takes no variables and observes no
 * fields. The public constructor maps the view tree into an array, and the private constructor
 * casts each slot to the view type the parent binding expects. The dirty flag is the only state:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class ActionButtonBinding2 extends AbstractButtonBinding {
    /**
     * Null because the layout includes no nested data binding layouts, so mapBindings places views
     * only by id or tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to array slots 1 to 3 in the static block; slot 0 has no entry, so mapBindings
     * places it without an id.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so a binding counts as pending before the constructor's
     * invalidateAll narrows the flag to 1.
     */
    private long dirtyFlags = -1;

    public ActionButtonBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The count of 4 sizes the array, so slots 0 to 3 exist; a slot whose view is not found
        // stays null and would reach the parent as null.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    private ActionButtonBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatButton) bindings[3], (ImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2]);
        // Clears the tag that mapBindings read to place this view in slot 0; setRootTag then marks
        // the root with this binding.
        this.buttonContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        viewsWithIds.put(ResourceIds.iconButton, 1);
        viewsWithIds.put(ResourceIds.textButton, 2);
        viewsWithIds.put(ResourceIds.viewButton, 3);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Every id returns false, because the layout declares no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
