/*
 * Wraps an inflated grid of three labels and three values as a data binding with no variables.
 * mapBindings fills a seven-slot array with the GridLayout root and six text views, and the
 * constructor hands them to GridTextBinding before marking itself dirty. A rebind only clears
 * dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class StatsGridBinding extends GridTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(ResourceIds.firstLabel, 1);
        viewIndexMap.put(ResourceIds.secondLabel, 2);
        viewIndexMap.put(ResourceIds.thirdLabel, 3);
        viewIndexMap.put(ResourceIds.firstValue, 4);
        viewIndexMap.put(ResourceIds.secondValue, 5);
        // Labels take slots 1 to 3 and values take slots 4 to 6. A new view needs a new slot and a
        // larger count in mapBindings.
        viewIndexMap.put(ResourceIds.thirdValue, 6);
    }


    private long dirtyFlags = -1L;

    public StatsGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includedLayouts, viewIndexMap));
    }

    private StatsGridBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The six TextView arguments go in this order: thirdValue (slot 6), then firstValue and
        // secondValue (slots 4 and 5), then the labels from slot 3 down to slot 1. They share one
        // type, so the compiler won't catch a mix-up.
        super(bindingComponent, view, 0, (GridLayout) objects[0], (TextView) objects[6], (TextView) objects[4], (TextView) objects[5], (TextView) objects[3], (TextView) objects[2], (TextView) objects[1]);

        this.gridLayout.setTag(null);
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
