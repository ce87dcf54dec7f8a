/*
 * Data binding for a loading layout whose only content is an included layout. mapBindings fills a
 * two-slot array with the root LinearLayout and the included layout's LottieTextBinding, which
 * PanelBaseBinding stores as contentBinding. Invalidation, pending checks and execution all
 * forward to contentBinding, so the two stay in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;

public class LoadingBinding extends PanelBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIndexMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        // The root (slot 0) includes layout_loading_generating, and its binding goes to slot 1.
        // viewIndexMap is null because no other view is picked out by id.
        includedLayouts.setIncludes(0, new String[]{"layout_loading_generating"}, new int[]{1}, new int[]{LayoutIds.layout_loading_generating});
        viewIndexMap = null;
    }

    @NonNull
        private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public LoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includedLayouts, viewIndexMap));
    }

    private LoadingBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 1, (LottieTextBinding) objects[1]);

        // Registers contentBinding as a child of this binding, so its rebind requests go through
        // this one.
        setContainedBinding(this.contentBinding);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.contentBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // The child is invalidated too, so after this call both report pending bindings until
        // executeBindings runs.
        this.contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.contentBinding);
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
