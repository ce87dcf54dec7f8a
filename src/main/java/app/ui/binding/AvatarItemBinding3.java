/*
 * Wraps an inflated item layout: the constructor looks up seven views by slot, hands six of them
 * to the superclass and keeps the root in a private field. No variables or observable fields are
 * bound, so the dirty-flag methods only track whether a rebind has been requested, and
 * executeBindings just clears that state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import app.di.ResourceIds;

public class AvatarItemBinding3 extends SimpleDraweeImageBinding  {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // Each number picks the bindings index the view lands in. Slot 0 is reserved for the root,
        // so the array size passed to mapBindings is 7, one more than the six ids.
        VIEW_IDS.put(ResourceIds.avatarView, 1);
        VIEW_IDS.put(ResourceIds.nameView, 2);
        VIEW_IDS.put(ResourceIds.priceView, 3);
        VIEW_IDS.put(ResourceIds.timeView, 4);
        VIEW_IDS.put(ResourceIds.descriptionView, 5);
        VIEW_IDS.put(ResourceIds.imageView, 6);
    }
    // pending-change flags; all bits set until the first invalidateAll()
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public AvatarItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }
    private AvatarItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked. Arguments follow the
        // superclass parameter order, not slot order: imageView's slot 6 comes first and
        // avatarView's slot 1 second.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (SimpleDraweeView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the pending flag and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
