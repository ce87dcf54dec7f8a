/*
 * Builds the concrete binding for a six-slot onboarding layout that has no variables. The public
 * constructor maps the view tree. The private constructor gives slots 1 to 5 to
 * AbstractDividerBinding and keeps slot 0 in its own field. The dirty flag is the only rebinding
 * state: invalidateAll sets it and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class OnboardingBinding extends AbstractDividerBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;
    /**
     * Slot 0, held only in this class and not passed to the parent constructor.
     */
    @NonNull
    private final ConstraintLayout constraintLayout;

    public OnboardingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, viewsWithIds));
    }

    private OnboardingBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each slot is cast to the type the parent expects; a view of another class in that slot
        // throws ClassCastException here.
        super(bindingComponent, view, 0, (ImageView) bindings[3], (ImageView) bindings[5], (TextView) bindings[1], (View) bindings[2], (View) bindings[4]);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read to place this view in slot 0.
        this.constraintLayout.setTag(null);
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
        // These ids fill slots 1 to 5; slot 0 has no entry and is placed without an id.
        viewsWithIds.put(ResourceIds.viewPager, 1);
        viewsWithIds.put(ResourceIds.skipButton, 2);
        viewsWithIds.put(ResourceIds.nextButton, 3);
        viewsWithIds.put(ResourceIds.startButton, 4);
        viewsWithIds.put(ResourceIds.btnBackOnboarding, 5);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for every id, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
