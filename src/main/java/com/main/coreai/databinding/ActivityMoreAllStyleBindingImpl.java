/*
 * Concrete binding for activity_more_all_style: it maps the inflated tree into a 15-slot array and
 * hands thirteen of those views to the parent. It also wraps two further slots in
 * LayoutBannerControlBinding objects that it keeps privately. The layout declares no variables or
 * observed fields, so the rebind cycle only sets and clears mDirtyFlags under a lock on this.
 */
package com.main.coreai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.main.coreai.R;

public class ActivityMoreAllStyleBindingImpl extends ActivityMoreAllStyleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids listed here land in slots 6 to 14. Slots 0 to 5 have no id entry and are found by
        // mapBindings through tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ctlNavigation, 6);
        sViewsWithIds.put(R.id.imgBack, 7);
        sViewsWithIds.put(R.id.tvNavTitle, 8);
        sViewsWithIds.put(R.id.imgDone, 9);
        sViewsWithIds.put(R.id.ctlAdsContainer, 10);
        sViewsWithIds.put(R.id.rcvStyle, 11);
        sViewsWithIds.put(R.id.ctlAllAdsBottom, 12);
        sViewsWithIds.put(R.id.ctlAdsContainerNative, 13);
        sViewsWithIds.put(R.id.fr_ads_parent_collapsible, 14);
    }
    /**
     * Binding over the view in slot 4, or null when mapBindings left that slot empty.
     */
    @Nullable
    private final com.ads.control.databinding.LayoutBannerControlBinding mboundView1;
    @Nullable
    private final com.ads.control.databinding.LayoutBannerControlBinding mboundView3;

    public ActivityMoreAllStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots, indices 0 to 14; the highest, 14, belongs to fr_ads_parent_collapsible.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMoreAllStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the top view, here ctlRootView. Slots 1, 3 and 2 go to frAds, frAds1 and
        // frAdsNative in that order, so each index must stay in step with the parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Clears the tags on the four views that were found by tag, so getTag() on them returns
        // null afterward.
        this.ctlRootView.setTag(null);
        this.frAds.setTag(null);
        this.frAds1.setTag(null);
        this.frAdsNative.setTag(null);
        // A null slot leaves the field null rather than calling bind on null. A present view gets
        // a LayoutBannerControlBinding over its subtree.
        this.mboundView1 = (bindings[4] != null) ? com.ads.control.databinding.LayoutBannerControlBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView3 = (bindings[5] != null) ? com.ads.control.databinding.LayoutBannerControlBinding.bind((android.view.View) bindings[5]) : null;
        // Registers this binding on the root view; invalidateAll then moves mDirtyFlags from all
        // bits set to 1 and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 1 keeps hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the writers, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variable ids; nothing is stored, and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
