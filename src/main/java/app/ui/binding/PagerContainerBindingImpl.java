/*
 * Binds a layout whose root is a FrameLayout holding one ViewPager2 to a PagerBinding2.
 * mapBindings fills a 2-slot array: slot 0 holds the root, and slot 1 holds the pager found
 * through sViewsWithIds. The constructor passes the pager up and keeps the root in a private
 * field. With no variables or observed fields, the only state is mDirtyFlags, which
 * invalidateAll() sets and executeBindings() clears under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.di.ResourceIds;

public class PagerContainerBindingImpl extends PagerBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds.viewPager2, 1);
    }
    @NonNull
    private final FrameLayout pagerContainer;
    private long mDirtyFlags = -1;

    public PagerContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 is one above the highest slot, 1; adding a view with an id means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PagerContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ViewPager2) bindings[1]);
        this.pagerContainer = (FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag ties the root to this binding.
        this.pagerContainer.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    /**
     * With no expressions, executing only clears the flag, so hasPendingBindings() turns false
     * after the first pass.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns false for every variable id, so no variable is ever taken.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
