/*
 * Wraps an inflated row layout as a data binding with no variables. The constructor maps the root,
 * a button and a text view into a three-slot array, hands the button and text view to
 * ButtonTextBinding, and marks itself dirty. A rebind only clears dirtyFlags, since nothing is
 * bound to data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class ButtonRowBinding3 extends ButtonTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        // mapBindings puts the view with each id into the array slot given here, and slot 0 is
        // always the root. So rowButton lands at objects[1] and rowText at objects[2], matching
        // the casts in the private constructor.
        viewIndexMap.put(ResourceIds.rowButton, 1);
        viewIndexMap.put(ResourceIds.rowText, 2);
    }

    @NonNull
        private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public ButtonRowBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includedLayouts, viewIndexMap));
    }

    private ButtonRowBinding3(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (Button) objects[1], (TextView) objects[2]);

        this.rootLayout = (ConstraintLayout) objects[0];
        // Clears the tag that mapBindings used to find the root. setRootTag then stores this
        // binding on the view so the library can get it back from the view later.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
