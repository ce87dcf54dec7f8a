/*
 * Binds a ConstraintLayout root that contains one included layout, layout_loading_generating,
 * whose binding is passed to ToolbarContainerBinding. Unlike the other concrete bindings here, it
 * forwards work to an inherited actionBar binding. executeBindings, hasPendingBindings and
 * invalidateAll each act on actionBar as well as on the local dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;

public class LoadingOverlayBinding extends ToolbarContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedBindings;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Two slots. setIncludes(0, ...) places the include under slot 0, the root, and puts its
        // binding in slot 1, built from LayoutIds.layout_loading_generating.
        includedBindings = new ViewDataBinding.IncludedLayouts(2);
        includedBindings.setIncludes(0, new String[]{"layout_loading_generating"},
                new int[]{1}, new int[]{LayoutIds.layout_loading_generating});
        viewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public LoadingOverlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, includedBindings, viewsWithIds));
    }

    private LoadingOverlayBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 declares one observed local field, where the other bindings pass 0, and slot
        // 1 is cast to LottieTextBinding.
        super(bindingComponent, root, 1, (LottieTextBinding) bindings[1]);

        setContainedBinding(actionBar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs the contained binding's pending work right after this binding's own, which has
        // nothing to set.
        ViewDataBinding.executeBindingsOn(actionBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in actionBar also counts, so this returns true until both bindings are up
        // to date.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // actionBar is invalidated before requestRebind, so one rebind pass finds both bindings
        // dirty.
        actionBar.invalidateAll();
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
