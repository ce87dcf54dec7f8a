/*
 * Binds the card photo layout to CardPhotoBinding's seven fields: the root ConstraintLayout plus
 * six children found by resource id. It has no variables, so setVariable and onFieldChange always
 * return false and executeBindings only clears the dirty flag. invalidateAll sets the flag and
 * schedules a rebind, and hasPendingBindings stays true until that rebind has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class ItemImageBinding extends CardPhotoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers do not follow parameter order. For example, photo_card is slot 3 but the
        // constructor passes it second, right after the root from slot 0, so changing a number
        // here means changing the matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.photo_icon, 1);
        sViewsWithIds.put(ResourceIds.photo_image, 2);
        sViewsWithIds.put(ResourceIds.photo_card, 3);
        sViewsWithIds.put(ResourceIds.photo_drawee, 4);
        sViewsWithIds.put(ResourceIds.photo_divider, 5);
        sViewsWithIds.put(ResourceIds.text_label, 6);
    }
    private long mDirtyFlags = -1L;

    public ItemImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }
    private ItemImageBinding(DataBindingComponent bindingComponent, View view,
            Object[] bindings) {
        // The two ImageView slots, 2 and 1, go to imageView and iconView in that order. Swapping
        // them would not fail a cast; it would silently bind each field to the other view.
        super(bindingComponent, view, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            );
        this.rootLayout.setTag(null);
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
