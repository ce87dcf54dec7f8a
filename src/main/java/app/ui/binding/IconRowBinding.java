/*
 * Binds a row of three icons and a label. The four ids fill slots 1 to 4, and the root fills slot
 * 0 of a five-element array. The root is handed to the superclass rather than kept in a private
 * field. With no variables or observed fields, the binding methods only maintain a pending-rebind
 * flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.ResourceIds;

public class IconRowBinding extends ImageOverlayBinding  {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ResourceIds.thirdIcon, 1);
        VIEW_IDS.put(ResourceIds.label, 2);
        VIEW_IDS.put(ResourceIds.firstIcon, 3);
        VIEW_IDS.put(ResourceIds.secondIcon, 4);
    }
    // pending-change flags; all bits set until the first invalidateAll()
    private long dirtyFlags = -1L;

    public IconRowBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }
    private IconRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes run 3, 4, 0, 1, 2 to match the superclass parameter order, so the slot map
        // and these casts must change together.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // container is a superclass field set during super, so its tag can only be cleared
        // afterwards. setRootTag then attaches this binding to the root view.
        this.container.setTag(null);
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
