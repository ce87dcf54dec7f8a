/*
 * Wraps an inflated card item layout as a data binding with no variables. The constructor maps the
 * root and six views found by id into a seven-slot array, passes the six views to
 * GroupCardBinding, and marks itself dirty. Rebinding only clears dirtyFlags, and setVariable and
 * onFieldChange return false for any input.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.di.ResourceIds;

public class ItemCardBinding2 extends GroupCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(ResourceIds.cardView, 1);
        viewIndexMap.put(ResourceIds.firstImage, 2);
        viewIndexMap.put(ResourceIds.secondImage, 3);
        viewIndexMap.put(ResourceIds.iconImage, 4);
        viewIndexMap.put(ResourceIds.contentGroup, 5);
        // Slot numbers here must match the indexes cast in the private constructor. For example,
        // actionButton goes to slot 6, which is cast to MaterialButton.
        viewIndexMap.put(ResourceIds.actionButton, 6);
    }

    @NonNull
        private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public ItemCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includedLayouts, viewIndexMap));
    }

    private ItemCardBinding2(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Arguments are not in slot order: slot 4 (iconImage) comes first, and slots 2 and 3, both
        // ImageView, come last. The order must follow GroupCardBinding's parameter list, since the
        // compiler cannot catch a swap of the two images.
        super(bindingComponent, view, 0, (AppCompatImageView) objects[4], (MaterialButton) objects[6], (CardView) objects[1], (Group) objects[5], (ImageView) objects[2], (ImageView) objects[3]);

        this.rootLayout = (ConstraintLayout) objects[0];
        // Clears the tag on the root that mapBindings read; setRootTag then stores this binding on
        // the view.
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
