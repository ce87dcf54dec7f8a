/*
 * Concrete binding that fills the thirty-one PromptEditorBinding views from an inflated tool panel
 * layout, plus its own root and an optional shimmer include. The public constructor maps the root
 * into a 33-slot array; the private one casts each slot, tags the root with this binding and
 * invalidates once. It takes no variables and observes no fields, so the dirty flag only records
 * whether the single pending rebind has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class ToolPanelBinding2 extends PromptEditorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    /**
     * The RelativeLayout at slot 0. It is separate from the inherited rootLayout, which is the
     * ConstraintLayout at slot 10.
     */
    @NonNull
    private final RelativeLayout rootLayout8;
    /**
     * Null when the layout has no view at slot 2, so code using it must check for null first.
     */
    @Nullable
    private final ShimmerRootBinding includedToolPanel;

    static {
        // There is no include table. Slot 2 is wrapped by hand with ShimmerRootBinding.bind
        // instead of being inflated through sIncludes.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0, 1 and 2 have no id here: they are the root, a tagged view and the shimmer view.
        // These ids fill slots 3 to 32, which gives the 33 slots passed to mapBindings.
        sViewsWithIds.put(ResourceIds.promptButtonsLayout, 3);
        sViewsWithIds.put(ResourceIds.promptImageFive, 4);
        sViewsWithIds.put(ResourceIds.promptOptionsLayout, 5);
        sViewsWithIds.put(ResourceIds.promptOverlayContainer, 6);
        sViewsWithIds.put(ResourceIds.promptLoadingAnimation, 7);
        sViewsWithIds.put(ResourceIds.promptImageOne, 8);
        sViewsWithIds.put(ResourceIds.promptScrollView, 9);
        sViewsWithIds.put(ResourceIds.promptRootLayout, 10);
        sViewsWithIds.put(ResourceIds.promptView, 11);
        sViewsWithIds.put(ResourceIds.promptKeywordExpandView, 12);
        sViewsWithIds.put(ResourceIds.promptHeaderLayout, 13);
        sViewsWithIds.put(ResourceIds.promptImageTwo, 14);
        sViewsWithIds.put(ResourceIds.promptTitleText, 15);
        sViewsWithIds.put(ResourceIds.promptSubtitleText, 16);
        sViewsWithIds.put(ResourceIds.promptImageThree, 17);
        sViewsWithIds.put(ResourceIds.promptFooterLayout, 18);
        sViewsWithIds.put(ResourceIds.promptImageSix, 19);
        sViewsWithIds.put(ResourceIds.promptLabelFive, 20);
        sViewsWithIds.put(ResourceIds.promptLabelFour, 21);
        sViewsWithIds.put(ResourceIds.promptPrimaryButton, 22);
        sViewsWithIds.put(ResourceIds.promptLabelOne, 23);
        sViewsWithIds.put(ResourceIds.promptImageFour, 24);
        sViewsWithIds.put(ResourceIds.promptFirstRecycler, 25);
        sViewsWithIds.put(ResourceIds.promptSecondRecycler, 26);
        sViewsWithIds.put(ResourceIds.promptContentLayout, 27);
        sViewsWithIds.put(ResourceIds.promptProgressAnimation, 28);
        sViewsWithIds.put(ResourceIds.promptLabelThree, 29);
        sViewsWithIds.put(ResourceIds.panelSubtitleText, 30);
        sViewsWithIds.put(ResourceIds.promptLabelTwo, 31);
        sViewsWithIds.put(ResourceIds.promptActionButton, 32);
    }


    public ToolPanelBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private ToolPanelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // promptPrimaryButton maps to slot 22, which is cast to MaterialButton and passed first,
        // while frameContainer comes from slot 1.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[22]
                , (androidx.appcompat.widget.AppCompatButton) bindings[32]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[19]
                , (com.airbnb.lottie.LottieAnimationView) bindings[7]
                , (android.widget.FrameLayout) bindings[6]
                , (com.elrino.artimindchatbox.classes.us.text2image.widget.KeywordExpandView) bindings[12]
                , (com.elrino.artimindchatbox.classes.india.widget.InPositivePromptView) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[3]
                , (com.airbnb.lottie.LottieAnimationView) bindings[28]
                , (androidx.recyclerview.widget.RecyclerView) bindings[25]
                , (androidx.recyclerview.widget.RecyclerView) bindings[26]
                , (android.widget.RelativeLayout) bindings[18]
                , (androidx.core.widget.NestedScrollView) bindings[9]
                , (com.google.android.material.textview.MaterialTextView) bindings[15]
                , (com.google.android.material.textview.MaterialTextView) bindings[16]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[30]
        );
        // All bits are set until invalidateAll() below replaces them.
        this.mDirtyFlags = -1L;
        // Clears the tag on the slot 1 view once it has been captured, as is done for the root
        // right after.
        this.frameContainer.setTag(null);
        this.rootLayout8 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout8.setTag(null);
        Object binding_2 = bindings[2];
        // bind is called only when slot 2 was found, so a missing shimmer view leaves the field
        // null instead of failing.
        this.includedToolPanel = binding_2 != null ? ShimmerRootBinding.bind((android.view.View) binding_2) : null;
        setRootTag(root);
        // invalidateAll sets the flag to 1 and requests a rebind; until executeBindings runs,
        // hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No view is updated here. Clearing the flag is the whole effect, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for every variable id, so no data can be pushed through this binding;
        // callers set the views directly.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
