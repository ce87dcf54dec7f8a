/*
 * Binds a screen with a root ConstraintLayout, a FrameLayout, an included layout wrapped in its
 * own ItemPairBinding, and a divider, passing all four to the superclass. There is no private root
 * field. It binds no data, so its pending flag only marks that a rebind has been requested.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.ResourceIds;

public class FrameContentBinding extends FrameContainerBinding  {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // Only slots 2 and 3 are keyed by id. Slots 0 and 1, the ConstraintLayout root and the
        // FrameLayout, are filled by mapBindings from their tags, which the constructor then
        // clears.
        VIEW_IDS.put(ResourceIds.includedToolbar, 2);
        VIEW_IDS.put(ResourceIds.divider, 3);
    }
    // pending-change flags; all bits set until the first invalidateAll()
    private long dirtyFlags = -1L;

    public FrameContentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }
    private FrameContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[1]
            , bindings[2] != null ? ItemPairBinding.bind((View) bindings[2]) : null
            , (View) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.frameContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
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
