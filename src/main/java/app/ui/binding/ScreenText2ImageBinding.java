/*
 * Concrete binding for a text-to-image settings screen built on Text2ImageSettingsBinding. The
 * screen has a toolbar, a prompt input, three sliders with titles and values, two image options, a
 * row of setting icons, a submit text and an info view. The public constructor maps 33 ids into a
 * 34-slot array via mapBindings. The private constructor casts the slots in the parent's parameter
 * order, passing slot 0 first and slot 6 as the settings layout. It then clears the inherited
 * rootLayout's tag, attaches this binding to the root and schedules an initial rebind that only
 * resets dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elrino.artimindchatbox.classes.us.text2image.widget.InfoView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import app.di.ResourceIds;

public class ScreenText2ImageBinding extends Text2ImageSettingsBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    /**
     * Unlike the other screen bindings, this class keeps no separate rootView field; slot 0 is
     * passed to the parent instead.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags;

    static {
        viewIdMap.put(ResourceIds.toolbarIcon, 1);
        viewIdMap.put(ResourceIds.toolbarTitle, 2);
        viewIdMap.put(ResourceIds.toolbarAction, 3);
        viewIdMap.put(ResourceIds.toolbarDivider, 4);
        viewIdMap.put(ResourceIds.submitText, 5);
        viewIdMap.put(ResourceIds.settingsLayout, 6);
        viewIdMap.put(ResourceIds.inputText, 7);
        viewIdMap.put(ResourceIds.inputLabel, 8);
        viewIdMap.put(ResourceIds.firstSliderTitle, 9);
        viewIdMap.put(ResourceIds.firstSliderValue, 10);
        viewIdMap.put(ResourceIds.firstSlider, 11);
        viewIdMap.put(ResourceIds.firstSliderHint, 12);
        viewIdMap.put(ResourceIds.secondSlider, 13);
        viewIdMap.put(ResourceIds.secondSliderValue, 14);
        viewIdMap.put(ResourceIds.firstOptionLayout, 15);
        viewIdMap.put(ResourceIds.firstOptionImage, 16);
        viewIdMap.put(ResourceIds.firstOptionIcon, 17);
        viewIdMap.put(ResourceIds.firstOptionText, 18);
        viewIdMap.put(ResourceIds.secondOptionLayout, 19);
        viewIdMap.put(ResourceIds.secondOptionImage, 20);
        viewIdMap.put(ResourceIds.secondOptionIcon, 21);
        viewIdMap.put(ResourceIds.thirdSliderTitle, 22);
        viewIdMap.put(ResourceIds.thirdSliderValue, 23);
        viewIdMap.put(ResourceIds.thirdSlider, 24);
        viewIdMap.put(ResourceIds.settingIconOne, 25);
        viewIdMap.put(ResourceIds.settingIconTwo, 26);
        viewIdMap.put(ResourceIds.settingIconThree, 27);
        viewIdMap.put(ResourceIds.settingIconFour, 28);
        viewIdMap.put(ResourceIds.settingIconFive, 29);
        viewIdMap.put(ResourceIds.settingIconSix, 30);
        viewIdMap.put(ResourceIds.bottomLabel, 31);
        viewIdMap.put(ResourceIds.settingIconSeven, 32);
        viewIdMap.put(ResourceIds.infoView, 33);
    }

    public ScreenText2ImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the 33 mapped ids plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, includedLayouts, viewIdMap));
    }

    private ScreenText2ImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-type pairs to watch: slots 16 and 20 are drawee views, slots 11, 24 and 13 are
        // SeekBars passed in that order, slots 2 and 5 are MaterialTextViews, slot 33 is the
        // InfoView and slot 4 the MaterialDivider. Image views are passed as 1 and 27, then 25,
        // 28, 26, 30, 3, 32 and 29, then 17 and 21. A new view therefore needs both a viewIdMap
        // entry and a cast at the matching parameter position.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[6], (EditText) bindings[7], (ImageView) bindings[1], (ImageView) bindings[27], (SimpleDraweeView) bindings[16], (SimpleDraweeView) bindings[20], (ImageView) bindings[25], (ImageView) bindings[28], (ImageView) bindings[26], (ImageView) bindings[30], (ImageView) bindings[3], (ImageView) bindings[32], (ImageView) bindings[29], (ImageView) bindings[17], (ImageView) bindings[21], (RelativeLayout) bindings[15], (RelativeLayout) bindings[19], (SeekBar) bindings[11], (SeekBar) bindings[24], (SeekBar) bindings[13], (MaterialTextView) bindings[2], (TextView) bindings[18], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[14], (MaterialTextView) bindings[5], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[31], (TextView) bindings[12], (InfoView) bindings[33], (MaterialDivider) bindings[4]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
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
            // Setting the flag to 1 makes hasPendingBindings return true until the scheduled
            // executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // This layout has no variables, so every id is rejected and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
