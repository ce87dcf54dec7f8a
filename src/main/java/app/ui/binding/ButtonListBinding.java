/*
 * Binds a layout with a root constraint layout, a button and a recycler view, and hands the two
 * child views up to ListScreenBinding. The public constructor maps the inflated view tree into an
 * array. The private constructor unpacks that array, clears the root's tag, registers this binding
 * on the root and marks itself dirty. The dirty flag is guarded by this object's lock and has no
 * per-field bits, because no variables or observables are bound.
 */
package app.ui.binding;

import android.view.View;

public class ButtonListBinding extends ListScreenBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps view ids to slots in the array that mapBindings returns; slot 0 is read as the root
     * below.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(app.di.ResourceIds.listActionButton, 1);
        viewIdMap.put(app.di.ResourceIds.buttonListRecycler, 2);
    }

    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Replaced before the constructor ends, because invalidateAll() sets it to 1. Only executeBindings() sets it to 0.
     */
    private long dirtyFlags = -1L;

    public ButtonListBinding(@androidx.annotation.Nullable
            androidx.databinding.DataBindingComponent component, @androidx.annotation.NonNull
            View view) {
        // 3 is the array size: slot 0 plus slots 1 and 2 from viewIdMap.
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 3,
            includes, viewIdMap));
    }

    private ButtonListBinding(androidx.databinding.DataBindingComponent component, View view,
            Object[] objects) {
        // The button in slot 1 and the recycler in slot 2 go to ListScreenBinding in that order;
        // localFieldCount is 0 because no observable field is tracked.
        super(component, view, 0
            , (android.widget.Button) objects[1]
            , (androidx.recyclerview.widget.RecyclerView) objects[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Ends construction with a rebind request, so hasPendingBindings() reports true until the
        // first executeBindings().
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; clearing the flag only ends the pending state.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }
}
