/*
 * Binds the button-pair layout. It maps six view ids to array slots, hands the views to the base
 * class and marks itself dirty so that a first rebind is scheduled. With no variables or observed
 * fields, its binding pass does nothing beyond clearing the flag.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ButtonPairBindingImpl extends app.ui.binding.ButtonPairBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    // view ids mapped to their binding indexes
    static {
        // Slots follow this table, not the field order: primaryButton sits at 6 but is the first
        // view the private constructor passes up.
        viewsWithIds.put(app.di.ResourceIds.buttonPairIcon, 1);
        viewsWithIds.put(app.di.ResourceIds.descriptionText, 2);
        viewsWithIds.put(app.di.ResourceIds.titleText, 3);
        viewsWithIds.put(app.di.ResourceIds.buttonLayout, 4);
        viewsWithIds.put(app.di.ResourceIds.secondaryButton, 5);
        viewsWithIds.put(app.di.ResourceIds.primaryButton, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public ButtonPairBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private ButtonPairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root comes from slot 0, which this id table never fills. It is cast to
        // ConstraintLayout, so a different root type would throw ClassCastException.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, so the first rebind is requested only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * Runs on the rebind that invalidateAll requested. There are no expressions to evaluate, so it
     * only resets the flag, and hasPendingBindings then returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags  = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
