/*
 * Connects the tabbed screen layout to TabbedListBinding's fields through a twelve-slot array
 * filled by mapBindings. Nine view ids map to slots 3 through 11, while slots 0 to 2 (the root, a
 * frame and a header view) are not in that table. The views in slots 2 and 3 are wrapped by their
 * own binding classes through a static bind call, and each is wrapped only when its view was
 * found. The dirty flag marks pending rebinds; there are no variables or observed fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.ResourceIds;

public class TabbedScreenBinding extends TabbedListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is handed to ButtonLayoutBinding.bind, which throws if any of its required
        // children is missing.
        sViewsWithIds.put(ResourceIds.buttonLayoutInclude, 3);
        sViewsWithIds.put(ResourceIds.tabbedLinearLayout, 4);
        sViewsWithIds.put(ResourceIds.tabbedImageOne, 5);
        sViewsWithIds.put(ResourceIds.tabbedFrame, 6);
        sViewsWithIds.put(ResourceIds.tabbedLottie, 7);
        sViewsWithIds.put(ResourceIds.tabbedImageTwo, 8);
        sViewsWithIds.put(ResourceIds.tabbedDivider, 9);
        sViewsWithIds.put(ResourceIds.tabLayout, 10);
        sViewsWithIds.put(ResourceIds.tabbedRecycler, 11);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final ShimmerLoadingBinding2 headerInclude;

    public TabbedScreenBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 covers slots 0 through 11.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TabbedScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (bindings[3] != null) ? app.ui.binding.ButtonLayoutBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (android.view.View) bindings[9]
            );
        // frame is the parent field filled from slot 1; its tag and the root's are cleared after
        // mapping.
        this.frame.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The header wrapper is built only when slot 2 was mapped, so otherwise the field stays
        // null, as its annotation allows.
        this.headerInclude = (bindings[2] != null) ? app.ui.binding.ShimmerLoadingBinding2.bind((android.view.View) bindings[2]) : null;
        setRootTag(root);
        invalidateAll();
    }
    /**
     * All bits set until invalidateAll in the constructor replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Does a full binding update on the next frame.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // No variables exist here, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
