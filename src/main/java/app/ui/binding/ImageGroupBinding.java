/*
 * Binds a layout made of a ConstraintLayout holding three slider views. Each slider view is handed
 * to SliderCardBinding4.bind, and the three resulting bindings plus the root go to
 * TripleTabBinding. No variables are accepted: setVariable and onFieldChange always return false.
 * The dirty flag only records whether a rebind is pending; invalidateAll sets it and
 * executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class ImageGroupBinding extends TripleTabBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // group_slider_second gets slot 1 and group_slider_first gets slot 2, so the constructor
        // reads slot 2 for the first slider argument and slot 1 for the second. Slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.group_slider_second, 1);
        sViewsWithIds.put(ResourceIds.group_slider_first, 2);
        sViewsWithIds.put(ResourceIds.group_slider_third, 3);
    }
    private long mDirtyFlags = -1L;

    public ImageGroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    private ImageGroupBinding(DataBindingComponent bindingComponent, View view,
            Object[] bindings) {
        // A slot stays null when its view is missing from the inflated layout. In that case null
        // is passed in place of a binding and bind is not called.
        super(bindingComponent, view, 0
            , bindings[2] != null ? SliderCardBinding4.bind((android.view.View) bindings[2]) : null
            , bindings[1] != null ? SliderCardBinding4.bind((android.view.View) bindings[1]) : null
            , bindings[3] != null ? SliderCardBinding4.bind((android.view.View) bindings[3]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.tabContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
