/*
 * Wraps an inflated photo card layout as a data binding with no variables. The constructor maps
 * the root and seven views found by id into an eight-slot array, passes them to
 * RoundedAvatarBinding, and marks itself dirty. Executing bindings only clears dirtyFlags, and
 * setVariable and onFieldChange return false for any input.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import app.di.ResourceIds;

public class PhotoCardBinding3 extends RoundedAvatarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(ResourceIds.backgroundView, 1);
        viewIndexMap.put(ResourceIds.photoCard, 2);
        viewIndexMap.put(ResourceIds.photoImage, 3);
        viewIndexMap.put(ResourceIds.roundedImage, 4);
        viewIndexMap.put(ResourceIds.photoGroup, 5);
        viewIndexMap.put(ResourceIds.photoText, 6);
        // Slot 0 is the root, so the largest slot here, 7, fixes the array size of 8 passed to
        // mapBindings.
        viewIndexMap.put(ResourceIds.overlayView, 7);
    }

    private long dirtyFlags = -1L;

    public PhotoCardBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includedLayouts, viewIndexMap));
    }

    private PhotoCardBinding3(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Unlike its siblings, this class declares no rootLayout field: the root at slot 0 goes to
        // the superclass, whose rootLayout is cleared below. backgroundView and overlayView are
        // both plain View, at slots 1 and 7, so their order must follow the superclass parameters.
        super(bindingComponent, view, 0, (ConstraintLayout) objects[0], (CardView) objects[2], (Group) objects[5], (RoundedImageView) objects[4], (ImageView) objects[3], (TextView) objects[6], (View) objects[1], (View) objects[7]);

        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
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
