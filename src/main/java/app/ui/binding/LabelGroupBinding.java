/*
 * Binds a four-text layout into FourTextBinding2 and has no variables to evaluate. Views are
 * mapped by id into a five-slot array and cast in a fixed order into the superclass, and the root
 * is kept privately. invalidateAll marks the binding dirty and requests a rebind, and
 * executeBindings only clears that mark.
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

public class LabelGroupBinding extends FourTextBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 4, so mapBindings needs five slots, with slot 0 for the root.
        sViewsWithIds.put(ResourceIds.tv_title, 1);
        sViewsWithIds.put(ResourceIds.tv_label, 2);
        sViewsWithIds.put(ResourceIds.tv_description, 3);
        sViewsWithIds.put(ResourceIds.tv_value, 4);
    }

    public LabelGroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private LabelGroupBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slots are reordered: titleText gets tv_label (2), subtitleText gets tv_description
        // (3), priceText gets tv_value (4) and footerText gets tv_title (1). The field names
        // therefore do not match the view ids.
        super(bindingComponent, view, 0, (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[1]);
        // All bits stay set until invalidateAll below replaces them with 1.
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();

    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
