/*
 * Concrete data binding that passes two included layouts, one wrapper view and eleven id'd views
 * to AbstractPromoBinding. It keeps its own dirty flag and forwards pending checks, invalidation
 * and execution to the two included bindings, so the whole tree rebinds together. It declares no
 * variables, and its field-change handler ignores every change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.LayoutIds;
import app.di.ResourceIds;

public class SubscriptionBinding extends AbstractPromoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fifteen slots, numbered 0 to 14, the same size later passed to mapBindings. Slot 1 holds
        // the includes and slots 4 to 14 the id'd views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // Declares two includes inside the view in slot 1: layout_sub_three_pack goes to slot 2
        // using LayoutIds.Y2, and layout_sub_one_pack to slot 3 using LayoutIds.X2. mapBindings
        // puts their bindings, not raw views, into those slots.
        sIncludes.setIncludes(
                1
                , new String[] {"layout_sub_three_pack", "layout_sub_one_pack"}
                , new int[] {2, 3}
                , new int[] {LayoutIds.Y2, LayoutIds.X2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.Y2, 4);
        sViewsWithIds.put(ResourceIds.E4, 5);
        sViewsWithIds.put(ResourceIds.hd, 6);
        sViewsWithIds.put(ResourceIds.e2, 7);
        sViewsWithIds.put(ResourceIds.P2, 8);
        sViewsWithIds.put(ResourceIds.E9, 9);
        sViewsWithIds.put(ResourceIds.rb, 10);
        sViewsWithIds.put(ResourceIds.aa, 11);
        sViewsWithIds.put(ResourceIds.Kd, 12);
        sViewsWithIds.put(ResourceIds.ia, 13);
        sViewsWithIds.put(ResourceIds.d3, 14);
    }

    private long mDirtyFlags = -1L;

    public SubscriptionBinding(@Nullable androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 15, sIncludes, sViewsWithIds));
    }

    private SubscriptionBinding(androidx.databinding.DataBindingComponent component, View root,
            Object[] args) {
        // args[2] and args[3] arrive as bindings for the two includes and are cast to their
        // binding types, not to plain views.
        super(component, root, 2
                , (android.widget.FrameLayout) args[1]
                , (androidx.constraintlayout.widget.Group) args[7]
                , (android.widget.ImageView) args[8]
                , (android.widget.ImageView) args[4]
                , (android.widget.ImageView) args[14]
                , (android.widget.ImageView) args[5]
                , (app.ui.binding.TextRowsBinding) args[3]
                , (app.ui.binding.ConstraintGroupBinding) args[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) args[0]
                , (android.widget.TextView) args[9]
                , (android.widget.TextView) args[11]
                , (android.widget.TextView) args[13]
                , (android.widget.TextView) args[10]
                , (android.view.View) args[6]
                , (android.view.View) args[12]
                );
        this.frameContainer.setTag(null);
        // Registers both included bindings as children, so their rebind requests are routed
        // through this binding.
        setContainedBinding(this.includedPanel);
        setContainedBinding(this.includedBanner);
        ((ConstraintLayout) args[0]).setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flag is checked first, then each included binding, so a change
        // pending only in an include still reports true.
        if (includedBanner.hasPendingBindings()) {
            return true;
        }
        if (includedPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4L sets only bit 2. Any nonzero value makes hasPendingBindings return true until
                // executeBindings clears it.
                mDirtyFlags = 4L;
        }
        // Invalidating the includes too makes a full rebind cover the embedded layouts, not just
        // this one.
        includedBanner.invalidateAll();
        includedPanel.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // Runs the includes' bindings after this flag is cleared, so executing this binding also
        // brings both includes up to date.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedBanner);
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedPanel);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports every field change as unhandled, so no observed field change triggers a rebind
        // here.
        return false;
    }
}
