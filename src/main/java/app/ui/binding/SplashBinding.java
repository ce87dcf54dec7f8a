/*
 * Data binding for a splash layout. mapBindings fills 8 slots from seven id entries, and the
 * private constructor casts slots 1 to 7 into ItemSplashBinding's fields while keeping slot 0 as
 * the root ConstraintLayout. With no includes, variables or observed fields, invalidateAll sets
 * one flag and schedules a rebind that only clears it.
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

public class SplashBinding extends ItemSplashBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot order differs from field order: the title is slot 7 while subtitle and caption are
        // slots 1 and 2, so the constructor casts must follow these numbers.
        sViewsWithIds.put(ResourceIds.splashSubtitleText, 1);
        sViewsWithIds.put(ResourceIds.splashCaptionText, 2);
        sViewsWithIds.put(ResourceIds.splashContentLayout, 3);
        sViewsWithIds.put(ResourceIds.splashDividerOne, 4);
        sViewsWithIds.put(ResourceIds.splashDividerTwo, 5);
        sViewsWithIds.put(ResourceIds.splashDividerThree, 6);
        sViewsWithIds.put(ResourceIds.splashTitleText, 7);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public SplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0 plus seven ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields; the three dividers are slots 4, 5 and 6, passed as plain Views.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[3],
                (TextView) bindings[7], (TextView) bindings[1], (TextView) bindings[2],
                (View) bindings[4], (View) bindings[5], (View) bindings[6]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag.
        rootLayout.setTag(null);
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
    public void invalidateAll() {
        synchronized (this) {
            // 1 marks the whole binding dirty, since there are no field bits.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that the writers hold.
            return dirtyFlags != 0;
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
