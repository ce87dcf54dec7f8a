/*
 * Binds a gradient title layout that takes no variables. mapBindings places the root and seven
 * views found by resource id into an eight-slot array, and the constructor hands them to
 * GradientHeaderBinding; after that the class only tracks whether a rebind is pending.
 * invalidateAll marks the binding dirty and requests a rebind, executeBindings clears the mark,
 * and hasPendingBindings reports it. setVariable and onFieldChange always return false, so no data
 * reaches the views from here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class GradientTitleBinding extends GradientHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each resource id maps to its slot in the bindings array. Slot 0 is kept for the root, so
        // the seven ids fill slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.gradient_text_first, 1);
        sViewsWithIds.put(ResourceIds.gradient_icon, 2);
        sViewsWithIds.put(ResourceIds.gradient_title_first, 3);
        sViewsWithIds.put(ResourceIds.gradient_relative_layout, 4);
        sViewsWithIds.put(ResourceIds.gradient_text_second, 5);
        sViewsWithIds.put(ResourceIds.gradient_image, 6);
        sViewsWithIds.put(ResourceIds.gradient_title_second, 7);
    }
    /**
     * Starts with every bit set (-1L), so the binding counts as pending even before the
     * constructor's invalidateAll sets the flag to 1.
     */
    private long mDirtyFlags = -1L;

    public GradientTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The count 8 is the seven mapped views plus the root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }
    private GradientTitleBinding(DataBindingComponent bindingComponent, View view,
            Object[] bindings) {
        super(bindingComponent, view, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.veeyaar.supergradienttextview.GradientTextView) bindings[3]
            , (com.veeyaar.supergradienttextview.GradientTextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout.setTag(null);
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
