/*
 * Binds the text-to-image screen: a RelativeLayout root with 31 child slots. Slots 1 and 2 are
 * found by tag, not id, and slots 3 to 31 come from the id table. The constructor passes 30 views
 * to Text2ImageBinding, then separately binds slot 2 as a ShimmerRootBinding when that view
 * exists. There are no variables or observed fields, so state is only the dirty mask.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elrino.artimindchatbox.classes.us.text2image.widget.KeywordExpandView;
import com.elrino.artimindchatbox.classes.us.text2image.widget.PositivePrompt;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.di.ResourceIds;

public class Text2ImageBinding2 extends Text2ImageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootRelativeLayout;
    /**
     * Null when slot 2 was not found in the inflated tree.
     */
    @Nullable
    private final ShimmerRootBinding contentBinding;

    static {
        // Slots 1 and 2 do not appear here. mapBindings fills them from views tagged in the
        // layout, so they can be absent if no matching tagged view exists.
        SparseIntArray viewIntArray = new SparseIntArray();
        viewsWithIds = viewIntArray;
        viewIntArray.put(ResourceIds.textToImageFirstLinearLayout, 3);
        viewIntArray.put(ResourceIds.textToImageFirstImage, 4);
        viewIntArray.put(ResourceIds.textToImageFrame, 5);
        viewIntArray.put(ResourceIds.textToImageFirstAnimation, 6);
        viewIntArray.put(ResourceIds.textToImageSecondImage, 7);
        viewIntArray.put(ResourceIds.textToImageScrollView, 8);
        viewIntArray.put(ResourceIds.textToImageConstraintLayout, 9);
        viewIntArray.put(ResourceIds.textToImagePositivePrompt, 10);
        viewIntArray.put(ResourceIds.textToImageKeywordExpandView, 11);
        viewIntArray.put(ResourceIds.textToImageFirstRelativeLayout, 12);
        viewIntArray.put(ResourceIds.textToImageThirdImage, 13);
        viewIntArray.put(ResourceIds.textToImageFirstMaterialText, 14);
        viewIntArray.put(ResourceIds.textToImageSecondMaterialText, 15);
        viewIntArray.put(ResourceIds.textToImageFourthImage, 16);
        viewIntArray.put(ResourceIds.textToImageSecondRelativeLayout, 17);
        viewIntArray.put(ResourceIds.textToImageFifthImage, 18);
        viewIntArray.put(ResourceIds.textToImageFirstText, 19);
        viewIntArray.put(ResourceIds.textToImageSecondText, 20);
        viewIntArray.put(ResourceIds.textToImageMaterialButton, 21);
        viewIntArray.put(ResourceIds.textToImageThirdText, 22);
        viewIntArray.put(ResourceIds.textToImageSixthImage, 23);
        viewIntArray.put(ResourceIds.textToImageFirstList, 24);
        viewIntArray.put(ResourceIds.textToImageSecondList, 25);
        viewIntArray.put(ResourceIds.textToImageSecondLinearLayout, 26);
        viewIntArray.put(ResourceIds.textToImageSecondAnimation, 27);
        viewIntArray.put(ResourceIds.textToImageFourthText, 28);
        viewIntArray.put(ResourceIds.sharedText, 29);
        viewIntArray.put(ResourceIds.textToImageFifthText, 30);
        viewIntArray.put(ResourceIds.textToImageButton, 31);
    }

    public Text2ImageBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 = root slot 0 + tagged slots 1–2 + id slots 3–31; sharedText takes slot 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, includedLayouts, viewsWithIds));
    }

    private Text2ImageBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 (the root) and slot 2 (the shimmer content) are not passed up; slot 1 is the
        // FrameLayout argument. The rest are cast in superclass parameter order, for example slot
        // 21 as the MaterialButton and slot 31 as the AppCompatButton.
        super(bindingComponent, root, 0, (MaterialButton) bindings[21], (AppCompatButton) bindings[31], (RelativeLayout) bindings[12], (LinearLayout) bindings[26], (FrameLayout) bindings[1], (ImageView) bindings[7], (ImageView) bindings[13], (ImageView) bindings[16], (ImageView) bindings[23], (ImageView) bindings[4], (ImageView) bindings[18], (LottieAnimationView) bindings[6], (FrameLayout) bindings[5], (KeywordExpandView) bindings[11], (PositivePrompt) bindings[10], (ConstraintLayout) bindings[9], (LinearLayout) bindings[3], (LottieAnimationView) bindings[27], (RecyclerView) bindings[24], (RecyclerView) bindings[25], (RelativeLayout) bindings[17], (NestedScrollView) bindings[8], (MaterialTextView) bindings[14], (MaterialTextView) bindings[15], (TextView) bindings[22], (TextView) bindings[30], (TextView) bindings[28], (TextView) bindings[20], (TextView) bindings[19], (TextView) bindings[29]);
        // The inherited loadingFrame field has its tag cleared, as the root does below, so that
        // its marker tag is removed.
        this.loadingFrame.setTag(null);
        this.rootRelativeLayout = (RelativeLayout) bindings[0];
        this.rootRelativeLayout.setTag(null);
        Object contentView = bindings[2];
        // Wraps the existing slot-2 view in a ShimmerRootBinding rather than inflating anything
        // new.
        this.contentBinding = contentView != null ? ShimmerRootBinding.bind((View) contentView) : null;
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the mask. contentBinding is not rebound here.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // false: this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
