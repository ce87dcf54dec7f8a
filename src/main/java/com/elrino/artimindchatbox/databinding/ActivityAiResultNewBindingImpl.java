/*
 * Concrete binding for activity_ai_result_new. The constructor maps the inflated tree into a
 * 23-slot array, passes the slots to the parent's fields, links the three included bindings and
 * schedules a first pass. A long bit mask tracks pending work: bits 0 to 2 belong to viewGenError,
 * flShimmer and viewUnlockResult, and bit 3 to the binding as a whole. A child change arrives
 * through onFieldChange and sets its bit; executeBindings then clears the mask and runs each
 * child's pending work. No expressions of its own are evaluated, so each pass only forwards to the
 * children.
 */
package com.elrino.artimindchatbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.R;

public class ActivityAiResultNewBindingImpl extends ActivityAiResultNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 23 slots are laid out as follows: slot 0 is the root, slots 1 and 2 are the include
        // parents, slots 3 to 5 are the included layouts, and slots 6 to 22 are the views with
        // ids. This count must match the one passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // Slot 1 (cardView) hosts two includes whose bindings land in slots 3 and 4. Names, slots
        // and layout ids are matched by position across the three arrays.
        sIncludes.setIncludes(1, 
            new String[] {"view_generate_error", "view_unlock_result"},
            new int[] {3, 4},
            new int[] {R.layout.view_generate_error,
                R.layout.view_unlock_result});
        sIncludes.setIncludes(2, 
            new String[] {"custom_native_shimmer_result"},
            new int[] {5},
            new int[] {com.elrino.artimindchatbox.R.layout.custom_native_shimmer_result});
        // Maps each view id to its slot so mapBindings can place every view it finds by id. For
        // example, R.id.btnSave goes to slot 17, which the constructor passes on as btnSave.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elrino.artimindchatbox.R.id.constraintLayout, 6);
        sViewsWithIds.put(com.elrino.artimindchatbox.R.id.imgBack, 7);
        sViewsWithIds.put(com.elrino.artimindchatbox.R.id.textView7, 8);
        sViewsWithIds.put(com.elrino.artimindchatbox.R.id.imgOriginal, 9);
        sViewsWithIds.put(com.elrino.artimindchatbox.R.id.imgResult, 10);
        sViewsWithIds.put(com.elrino.artimindchatbox.R.id.btnReCreate, 11);
        sViewsWithIds.put(com.elrino.artimindchatbox.R.id.iconAd, 12);
        sViewsWithIds.put(com.elrino.artimindchatbox.R.id.imgCompare, 13);
        sViewsWithIds.put(com.elrino.artimindchatbox.R.id.scrollView2, 14);
        sViewsWithIds.put(com.elrino.artimindchatbox.R.id.llActionControl, 15);
        sViewsWithIds.put(com.elrino.artimindchatbox.R.id.btnChangePhoto, 16);
        sViewsWithIds.put(com.elrino.artimindchatbox.R.id.btnSave, 17);
        sViewsWithIds.put(com.elrino.artimindchatbox.R.id.btnBackToHome, 18);
        sViewsWithIds.put(com.elrino.artimindchatbox.R.id.ctlMoreStyle, 19);
        sViewsWithIds.put(com.elrino.artimindchatbox.R.id.textView8, 20);
        sViewsWithIds.put(com.elrino.artimindchatbox.R.id.imgMoreStyle, 21);
        sViewsWithIds.put(com.elrino.artimindchatbox.R.id.rcvStyle, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAiResultNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityAiResultNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves one observable slot per nested binding. The casts pick slots according to
        // the maps above, so each index must match the parameter it feeds.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Button) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.elrino.artimindchatbox.databinding.CustomNativeShimmerResultBinding) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (app.ui.binding.GenerateErrorBinding) bindings[3]
            , (app.ui.binding.AbstractButtonBinding) bindings[4]
            );
        // Clears the tag that identified this view during mapping; cardView and frAds are not in
        // the id map, so they were located by tag.
        this.cardView.setTag(null);
        // Makes this binding the container of the included one, so the child's rebind requests are
        // routed through this binding.
        setContainedBinding(this.flShimmer);
        this.frAds.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.viewGenError);
        setContainedBinding(this.viewUnlockResult);
        // Stores this binding on the root view so it can be fetched again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only bit 3, the whole-binding flag, remains; child
                // state is refreshed by the calls below.
                mDirtyFlags = 0x8L;
        }
        viewGenError.invalidateAll();
        viewUnlockResult.invalidateAll();
        flShimmer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked only after this binding's own mask, outside the lock, and the first
        // pending child ends the search.
        if (viewGenError.hasPendingBindings()) {
            return true;
        }
        if (viewUnlockResult.hasPendingBindings()) {
            return true;
        }
        if (flShimmer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Handing the owner to each child ties observation inside the included layouts to the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        viewGenError.setLifecycleOwner(lifecycleOwner);
        viewUnlockResult.setLifecycleOwner(lifecycleOwner);
        flShimmer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 map to bits 0x1, 0x2 and 0x4; any other id is ignored and
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewGenError((app.ui.binding.GenerateErrorBinding) object, fieldId);
            case 1 :
                return onChangeFlShimmer((com.elrino.artimindchatbox.databinding.CustomNativeShimmerResultBinding) object, fieldId);
            case 2 :
                return onChangeViewUnlockResult((app.ui.binding.AbstractButtonBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole included binding
    private boolean onChangeViewGenError(app.ui.binding.GenerateErrorBinding ViewGenError, int fieldId) {
        // Setting the bit and returning true asks the base class to schedule a rebind; any other
        // field id is dropped.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlShimmer(com.elrino.artimindchatbox.databinding.CustomNativeShimmerResultBinding FlShimmer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewUnlockResult(app.ui.binding.AbstractButtonBinding ViewUnlockResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the children run, so a change raised while they execute
            // sets a fresh bit and is handled by the next pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs a child's pending bindings immediately, in this order: error
        // view, unlock view, shimmer.
        executeBindingsOn(viewGenError);
        executeBindingsOn(viewUnlockResult);
        executeBindingsOn(flShimmer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewGenError
        flag 1 (0x2L): flShimmer
        flag 2 (0x4L): viewUnlockResult
        flag 3 (0x8L): null
    flag mapping end*/
}
