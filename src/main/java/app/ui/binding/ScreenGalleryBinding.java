/*
 * Concrete binding for a gallery screen built on ButtonPanelBinding. The public constructor uses
 * mapBindings to map nine ids from ResourceIds into a ten-slot array. The private constructor
 * casts each slot to the type the parent expects and passes them in the parent's parameter order.
 * It keeps slot 0 as the root ConstraintLayout, tags the root with this binding and calls
 * invalidateAll. Nothing is bound from variables: executeBindings only clears dirtyFlags, and
 * setVariable returns false for any id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.di.ResourceIds;

public class ScreenGalleryBinding extends ButtonPanelBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    /**
     * The slot numbers here decide where each view lands in the bindings array read by the private
     * constructor; changing one means changing the matching cast index too.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags;

    @NonNull
    private final ConstraintLayout rootView;

    static {
        viewIdMap.put(ResourceIds.container, 1);
        viewIdMap.put(ResourceIds.frame, 2);
        viewIdMap.put(ResourceIds.icon, 3);
        viewIdMap.put(ResourceIds.layoutBody, 4);
        viewIdMap.put(ResourceIds.title, 5);
        viewIdMap.put(ResourceIds.iconView, 6);
        viewIdMap.put(ResourceIds.recyclerBottom, 7);
        viewIdMap.put(ResourceIds.button, 8);
        viewIdMap.put(ResourceIds.recyclerTop, 9);
    }

    public ScreenGalleryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    private ScreenGalleryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: the button comes from slot 8, recyclerTop from
        // slot 9 and recyclerBottom from slot 7, matching viewIdMap, while the parent lists
        // recyclerTop before recyclerBottom.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[8], (ConstraintLayout) bindings[1], (FrameLayout) bindings[2], (ImageView) bindings[3], (AppCompatImageView) bindings[6], (RecyclerView) bindings[9], (RecyclerView) bindings[7], (RelativeLayout) bindings[4], (AppCompatTextView) bindings[5]);
        this.dirtyFlags = -1L;
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it here.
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
