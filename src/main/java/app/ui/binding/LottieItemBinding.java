/*
 * Concrete binding for an item with a Lottie animation view and a message text, built on
 * LottieTextBinding. Construction maps the inflated views into a three-slot array, passes slots 1
 * and 2 to the parent, attaches this binding to the root view and schedules an initial rebind.
 * With no variables, setVariable rejects every id and executeBindings only resets the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

import app.di.ResourceIds;

public class LottieItemBinding extends LottieTextBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags;

    @NonNull
    private final ConstraintLayout rootView;

    static {
        viewIdMap.put(ResourceIds.animationView, 1);
        viewIdMap.put(ResourceIds.messageText, 2);
    }

    public LottieItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: index 0 for the root ConstraintLayout, 1 for animationView and 2 for
        // messageText, as set in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private LottieItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returning false tells the caller that this layout does not know the variable id, so
        // setting any variable through this binding has no effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
