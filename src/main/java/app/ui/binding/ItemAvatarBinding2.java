/*
 * Binds an avatar item layout whose root is a LinearLayout. Four child views found by resource id
 * go to PhotoCardBinding, while the root is kept in a private field of this class. It accepts no
 * variables and reacts to no field changes. Its only state is the dirty flag, which invalidateAll
 * sets to 1, executeBindings clears and hasPendingBindings reads.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class ItemAvatarBinding2 extends PhotoCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.avatar_card, 1);
        sViewsWithIds.put(ResourceIds.avatar_drawee, 2);
        sViewsWithIds.put(ResourceIds.avatar_image, 3);
        sViewsWithIds.put(ResourceIds.text_label, 4);
    }
    @NonNull
    private final LinearLayout containerLayout;
    private long mDirtyFlags = -1L;

    /**
     * The count 5 covers the four mapped ids in slots 1 to 4 plus the root in slot 0.
     */
    public ItemAvatarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }
    private ItemAvatarBinding2(DataBindingComponent bindingComponent, View view,
            Object[] bindings) {
        super(bindingComponent, view, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The root is not one of PhotoCardBinding's fields, so it is cast from slot 0 here. The
        // cast fails if the layout's root is not a LinearLayout.
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // requestRebind schedules executeBindings rather than running it at once, so the flag
        // stays 1 until that pass runs.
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

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
