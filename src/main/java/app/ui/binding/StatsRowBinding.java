/*
 * Wraps an inflated stats row as a data binding with no variables. mapBindings fills a five-slot
 * array with the ConstraintLayout root and four text views. The constructor passes the text views
 * to FourTextBinding, keeps the root itself, then marks the binding dirty.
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

public class StatsRowBinding extends FourTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(ResourceIds.statsTitle, 1);
        viewIndexMap.put(ResourceIds.statsSubtitle, 2);
        viewIndexMap.put(ResourceIds.statsValue, 3);
        // Slots 1 to 4 hold the title, subtitle, value and caption. Slot 0 is the root, which
        // gives the count of 5 used in mapBindings.
        viewIndexMap.put(ResourceIds.statsCaption, 4);
    }

    @NonNull
        private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public StatsRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includedLayouts, viewIndexMap));
    }

    private StatsRowBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Passed in the order value, caption, subtitle, title (slots 3, 4, 2, 1). All four are
        // TextView, so the order must be matched to FourTextBinding's parameters by hand.
        super(bindingComponent, view, 0, (TextView) objects[3], (TextView) objects[4], (TextView) objects[2], (TextView) objects[1]);

        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                // dirtyFlags is zero only after executeBindings; both the -1 start value and the 1
                // set by invalidateAll read as pending.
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
