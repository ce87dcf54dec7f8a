/*
 * Binds a ConstraintLayout card with a slider view, a framing CardView, an image, three text views
 * and two inner layouts, and declares no variables. mapBindings fills a 9-slot array with the root
 * and eight id-tagged views. The private constructor reorders those slots into
 * SliderCardBinding3's argument order and keeps only the root for itself. dirtyFlags then records
 * whether a rebind pass is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di.ResourceIds;

public class SliderCardBindingImpl extends SliderCardBinding3  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slot 0 is the root, and the ids fill slots 1 to 8. sliderCardBottomLayout maps to slot
        // 8, which is the first view argument to super.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.sliderCardContent, 1);
        viewsWithIds.put(ResourceIds.commonImage, 2);
        viewsWithIds.put(ResourceIds.sliderCardTitle, 3);
        viewsWithIds.put(ResourceIds.sliderCardFrame, 4);
        viewsWithIds.put(ResourceIds.sliderCardSlider, 5);
        viewsWithIds.put(ResourceIds.commonText, 6);
        viewsWithIds.put(ResourceIds.sliderCardDescription, 7);
        viewsWithIds.put(ResourceIds.sliderCardBottomLayout, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public SliderCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is one root slot plus eight mapped ids, and no layout is included.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private SliderCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. For example, slot 5,
        // the slider, is the fifth view argument, and slot 6, commonText, is the last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.elrino.artimindchatbox.widget.SliderView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // The root is stored here, its tag is cleared, and this binding is linked to root by
        // setRootTag.
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // This overwrites the all-ones initial flag with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a pass is pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock as its writes.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only resets the flag, and hasPendingBindings then returns
        // false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never triggers a rebind.
        return false;
    }
}
