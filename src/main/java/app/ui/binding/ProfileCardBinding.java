/*
 * Concrete data binding that maps a ConstraintLayout and seven id'd views, including a
 * SimpleDraweeView, into an argument array and passes them to AbstractPhotoCardBinding. It has no
 * variables and keeps only a dirty flag. The flag is -1 at creation, 1 after invalidateAll and 0
 * after executeBindings, and hasPendingBindings reports whether it is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.ResourceIds;

public class ProfileCardBinding extends AbstractPhotoCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Assigns slots 1 to 7 to the ids; slot 0 is not assigned here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(ResourceIds.S2, 1);
        sViewsWithIds.put(ResourceIds.db, 2);
        sViewsWithIds.put(ResourceIds.J4, 3);
        sViewsWithIds.put(ResourceIds.td, 4);
        sViewsWithIds.put(ResourceIds.e1, 5);
        sViewsWithIds.put(ResourceIds.jc, 6);
        sViewsWithIds.put(ResourceIds.kc, 7);
    }

    public ProfileCardBinding(@Nullable androidx.databinding.DataBindingComponent component, @NonNull View root) {
        // Eight slots cover index 0 plus the seven mapped ids, so args indexes 0 to 7 are all
        // valid below.
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }

    private ProfileCardBinding(androidx.databinding.DataBindingComponent component, View root,
            Object[] args) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 5 is
        // passed second and slot 1 third.
        super(component, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) args[0]
                , (android.view.View) args[5]
                , (android.widget.ImageView) args[1]
                , (com.facebook.drawee.view.SimpleDraweeView) args[3]
                , (android.widget.TextView) args[2]
                , (android.widget.TextView) args[6]
                , (android.widget.TextView) args[7]
                , (android.view.View) args[4]
                );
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
        return false;
    }

    @Override
    public void invalidateAll() {
        // Any nonzero value marks a pending rebind. requestRebind then schedules executeBindings,
        // which resets the flag to 0.
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No binding variables exist, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
