/*
 * Concrete binding for activity_ai_result: it finds each view of the inflated tree once, through
 * an id-to-slot table, and passes them to the abstract parent. It also keeps a dirty-flag word
 * that drives the rebind cycle. The layout declares no variables or observed fields, so
 * setVariable, onFieldChange and executeBindings change nothing on screen. The only state is
 * mDirtyFlags, guarded by synchronizing on this. The public constructor must run mapBindings
 * before delegating, because the private constructor reads every view out of the resulting array.
 */
package com.main.coreai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.main.coreai.R;

public class ActivityAiResultBindingImpl extends ActivityAiResultBinding {

    /**
     * No included layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its index in the bindings array. Slots 0 (the top view) and 1
        // (frAds) have no entry here; mapBindings reaches them through their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ctlNavigation, 2);
        sViewsWithIds.put(R.id.imgClose, 3);
        sViewsWithIds.put(R.id.tvNavTitle, 4);
        sViewsWithIds.put(R.id.tvSave, 5);
        sViewsWithIds.put(R.id.tvRecommend, 6);
        sViewsWithIds.put(R.id.imgResult, 7);
        sViewsWithIds.put(R.id.ctlCreateMoreAction, 8);
        sViewsWithIds.put(R.id.imgCreateMore, 9);
        sViewsWithIds.put(R.id.tvCreateMore, 10);
        sViewsWithIds.put(R.id.ctlGenerateAction, 11);
        sViewsWithIds.put(R.id.imgRegenerate, 12);
        sViewsWithIds.put(R.id.tvRegenerate, 13);
        sViewsWithIds.put(R.id.tvReGenerateWatchAds, 14);
        sViewsWithIds.put(R.id.imgMoreStyle, 15);
        sViewsWithIds.put(R.id.rcvStyle, 16);
        sViewsWithIds.put(R.id.imgShareInstagram, 17);
        sViewsWithIds.put(R.id.imgShareFacebook, 18);
        sViewsWithIds.put(R.id.imgShareMore, 19);
        sViewsWithIds.put(R.id.ctlAdsContainer, 20);
        sViewsWithIds.put(R.id.ctlTutorialContainer, 21);
        sViewsWithIds.put(R.id.viewFake1, 22);
        sViewsWithIds.put(R.id.tvFake1, 23);
        sViewsWithIds.put(R.id.imgFake1, 24);
        sViewsWithIds.put(R.id.imgTutorialNext, 25);
        sViewsWithIds.put(R.id.blurView, 26);
        sViewsWithIds.put(R.id.ctlTutorialContent, 27);
        sViewsWithIds.put(R.id.imgTutorialClose, 28);
        sViewsWithIds.put(R.id.ctlTutorialAction, 29);
    }

    public ActivityAiResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the array size, slots 0 to 29, one per bound view; 29 is the highest index put
        // into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityAiResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the type and position the parent constructor expects, e.g. slot 26
        // is cast to BlurView for blurView. Slot 0 is the top view, so the field root and
        // getRoot() name the same ConstraintLayout. The 0 means no observed local fields.
        super(bindingComponent, root, 0
            , (eightbitlab.com.blurview.BlurView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.veeyaar.supergradienttextview.GradientTextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (com.veeyaar.supergradienttextview.GradientTextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[22]
            );
        // Clears the tags mapBindings used to find these two views, so getTag() on them returns
        // null afterward.
        this.frAds.setTag(null);
        this.root.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        // mDirtyFlags starts with all bits set; this narrows it to 1 and schedules the first
        // executeBindings pass. Either way a fresh binding reports pending bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 1 keeps hasPendingBindings true until executeBindings resets it;
                // requestRebind then schedules that pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock its writers hold, so a value written on another
        // thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variable ids; the value is not stored, and the call reports true for
        // any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing whose change could ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag to 0, which ends the pending state; there are no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
