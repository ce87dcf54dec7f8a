/*
 * Connects the editor layout's views to EditorBinding's fields by slot number. The static tables
 * tell the data-binding runtime which slot each view id and the included countdown layout occupy.
 * mapBindings fills a 25-element array from the root, and the private constructor casts each slot
 * to its type and hands it to the parent. A long of dirty flags records whether a rebind is
 * pending, and invalidate, execute and pending checks are all forwarded to the included countdown
 * binding. No variables or observable fields are bound, so executing bindings only clears flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.ResourceIds;
import app.di.LayoutIds;

public class EditorContentBinding extends EditorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 25 is the total slot count and must equal the count given to mapBindings: slot 0 is the
        // root, slot 1 the include, and slots 2 through 24 the ids below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // Declares that the view in slot 0 contains one include whose binding goes into slot 1,
        // built from LayoutIds.layoutBannerCountdown.
        sIncludes.setIncludes(0
            , new String[] {"layout_banner_countdown"}
            , new int[] {1}
            , new int[] {LayoutIds.layoutBannerCountdown});
        // Maps each view id to its slot; a repeated id would keep only the later slot, since
        // SparseIntArray.put replaces an existing key.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.editorTopLayout, 2);
        sViewsWithIds.put(ResourceIds.editorImageTwo, 3);
        sViewsWithIds.put(ResourceIds.editorLabelOne, 4);
        sViewsWithIds.put(ResourceIds.editorImageOne, 5);
        sViewsWithIds.put(ResourceIds.editorBottomLayout, 6);
        sViewsWithIds.put(ResourceIds.editorCard, 7);
        sViewsWithIds.put(ResourceIds.editorCropView, 8);
        sViewsWithIds.put(ResourceIds.editorMiddleLayout, 9);
        sViewsWithIds.put(ResourceIds.editorTitleText, 10);
        sViewsWithIds.put(ResourceIds.editorBottomPanel, 11);
        sViewsWithIds.put(ResourceIds.editorRightPanel, 12);
        sViewsWithIds.put(ResourceIds.editorLeftPanel, 13);
        sViewsWithIds.put(ResourceIds.editorActionPanel, 14);
        sViewsWithIds.put(ResourceIds.editorToolPanel, 15);
        sViewsWithIds.put(ResourceIds.editorLabelTwo, 16);
        sViewsWithIds.put(ResourceIds.editorSecondCard, 17);
        sViewsWithIds.put(ResourceIds.editorPhoto, 18);
        // Slot 19 comes from ResourceIds.iconImage rather than an editor-prefixed id, and reaches
        // the parent as imageFive.
        sViewsWithIds.put(ResourceIds.iconImage, 19);
        sViewsWithIds.put(ResourceIds.editorLottie, 20);
        sViewsWithIds.put(ResourceIds.editorImageThree, 21);
        sViewsWithIds.put(ResourceIds.editorFooterLayout, 22);
        sViewsWithIds.put(ResourceIds.editorImageFour, 23);
        sViewsWithIds.put(ResourceIds.editorLabelThree, 24);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public EditorContentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private EditorContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow EditorBinding's parameter order, not slot order; for example, the first
        // view argument is bindings[10], the slot assigned to editorTitleText. The 1 is the local
        // field count.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.elvalia.croppylib.cropview.CropView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (app.ui.binding.AbstractCardInfoBinding) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            );
        // Registers the included binding as a child of this one before invalidateAll below calls
        // into it.
        setContainedBinding(this.countdownInclude);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag once mapping has used it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Set to all bits right after the parent constructor returns, so hasPendingBindings reports
     * true at once; invalidateAll in the constructor then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding has no work of its own, so executing it consists of running the included
        // countdown binding's pending updates.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.countdownInclude);
    }

    /**
     * Does a full binding update on the next frame.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks a pending rebind; nothing here tests individual bits.
            mDirtyFlags = 0x2L;
        }
        // Marks the include dirty as well, so a full refresh covers both bindings.
        this.countdownInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for this binding, even when its own flags
        // are zero.
        if (countdownInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables are declared for this layout, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change ever triggers a rebind.
        return false;
    }
}
