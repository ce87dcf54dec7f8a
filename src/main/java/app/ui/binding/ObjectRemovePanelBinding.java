/*
 * Concrete binding for the object-removal screen that wires two included layouts into the view set
 * of RemoveObjectBinding. The static tables tell mapBindings how to fill a 16-slot array: slot 0
 * is the root, slots 1 and 2 hold the included layouts, and slots 3 to 15 hold views found by id.
 * The private constructor casts each slot to its superclass parameter and registers headerBinding
 * and footerBinding as contained bindings. Invalidation, pending checks and execution then cascade
 * to both children. No variables or observed fields are accepted.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;
import app.di.ResourceIds;

public class ObjectRemovePanelBinding extends RemoveObjectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout mRootLayout;

    static {
        // Sized 16 to match the slot count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        String[] includedLayoutNames = new String[]{"layout_load_failed_segment_obj", "layout_remove_obj_not_detect_obj"};
        int[] includedLayoutIds = new int[]{1, 2};
        int[] includedLayoutLayouts = new int[]{LayoutIds.layoutLoadFailedSegmentObj, LayoutIds.layoutRemoveObjNotDetectObj};
        // Index 0 places both includes directly under the root view. Their bindings land in slots
        // 1 and 2, each inflated from the layout id at the same position in its array.
        sIncludes.setIncludes(0, includedLayoutNames, includedLayoutIds, includedLayoutLayouts);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.removeObjectFirstImage, 3);
        sViewsWithIds.put(ResourceIds.removeObjectThirdText, 4);
        sViewsWithIds.put(ResourceIds.removeObjectSecondView, 5);
        sViewsWithIds.put(ResourceIds.removeObjectSecondImage, 6);
        sViewsWithIds.put(ResourceIds.removeObjectFrame, 7);
        sViewsWithIds.put(ResourceIds.removeObjectView, 8);
        sViewsWithIds.put(ResourceIds.removeObjectFirstView, 9);
        sViewsWithIds.put(ResourceIds.removeObjectFourthText, 10);
        sViewsWithIds.put(ResourceIds.removeObjectList, 11);
        sViewsWithIds.put(ResourceIds.removeObjectButton, 12);
        sViewsWithIds.put(ResourceIds.removeObjectThirdView, 13);
        sViewsWithIds.put(ResourceIds.removeObjectSecondText, 14);
        sViewsWithIds.put(ResourceIds.removeObjectFirstText, 15);
    }


    public ObjectRemovePanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ObjectRemovePanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are cast to the included binding types ButtonImageBinding and
        // ButtonRowBinding2; the other slots are cast to views. For example, removeObjectButton
        // maps to slot 12 and becomes the AppCompatButton argument.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatButton) bindings[12]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (ButtonImageBinding) bindings[1]
                , (ButtonRowBinding2) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[5]
                , (com.elrino.artimindchatbox.classes.main.remove_obj.widget.RemoveObjectView) bindings[8]
                , (android.view.View) bindings[13]
        );
        // All bits are set, so everything counts as pending until invalidateAll() below replaces them.
        this.mDirtyFlags = -1L;
        // Ties both child bindings to this parent. This can only happen after super() has stored
        // the fields.
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.footerBinding);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // The children run after the parent's own flag is cleared, so one call on the parent
        // refreshes the whole tree.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
        ViewDataBinding.executeBindingsOn(this.footerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child makes the parent report pending too, even when its own flag
        // is zero.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks work as pending. Both children are invalidated before a
            // single rebind is requested for the parent.
            this.mDirtyFlags = 0x4L;
        }
        this.headerBinding.invalidateAll();
        this.footerBinding.invalidateAll();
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
