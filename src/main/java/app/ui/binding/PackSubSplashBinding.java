/*
 * Data binding for the pack splash layout. mapBindings fills 19 slots from the id table and from
 * one include declaration that places three copies of the same item layout inside the row at slot
 * 1. The private constructor casts the slots into PackSubBinding's fields and registers the three
 * item bindings as contained. From then on, invalidation, pending checks and execution each cover
 * this binding and all three children. No variables or observed fields are bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.widget.SliderView;

import app.di.LayoutIds;
import app.di.ResourceIds;

public class PackSubSplashBinding extends PackSubBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // A single call declares three includes of the same layout inside slot 1, with their
        // bindings in slots 2, 3 and 4; the three arrays must keep equal length and order.
        sIncludes.setIncludes(1, new String[]{"item_pack_sub_splash", "item_pack_sub_splash", "item_pack_sub_splash"}, new int[]{2, 3, 4}, new int[]{LayoutIds.itemPackSubSplash, LayoutIds.itemPackSubSplash, LayoutIds.itemPackSubSplash});
        // Ids map to slots 5 to 18; headerIcon at slot 7 and headerText at slot 8 are read as the
        // second image and the eighth label.
        sViewsWithIds.put(ResourceIds.packPrimaryImage, 5);
        sViewsWithIds.put(ResourceIds.packSlider, 6);
        sViewsWithIds.put(ResourceIds.headerIcon, 7);
        sViewsWithIds.put(ResourceIds.headerText, 8);
        sViewsWithIds.put(ResourceIds.packRowOne, 9);
        sViewsWithIds.put(ResourceIds.packLabelOne, 10);
        sViewsWithIds.put(ResourceIds.packLabelThree, 11);
        sViewsWithIds.put(ResourceIds.packLabelFour, 12);
        sViewsWithIds.put(ResourceIds.packLabelTwo, 13);
        sViewsWithIds.put(ResourceIds.packNameText, 14);
        sViewsWithIds.put(ResourceIds.packLabelFive, 15);
        sViewsWithIds.put(ResourceIds.packRowThree, 16);
        sViewsWithIds.put(ResourceIds.packLabelSeven, 17);
        sViewsWithIds.put(ResourceIds.packLabelSix, 18);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public PackSubSplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root, the row holding the includes, three include bindings and fourteen
        // mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private PackSubSplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, one per included binding; slot 1 becomes rowTwo, the row that contains
        // the three includes.
        super(bindingComponent, root, 3, (TextView) bindings[14],
                (ImageView) bindings[5], (ImageView) bindings[7],
                (ItemCardBinding) bindings[2], (ItemCardBinding) bindings[3],
                (ItemCardBinding) bindings[4], (LinearLayout) bindings[9],
                (LinearLayout) bindings[1], (LinearLayout) bindings[16],
                (SliderView) bindings[6], (TextView) bindings[10], (TextView) bindings[13],
                (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[15],
                (TextView) bindings[18], (TextView) bindings[17], (TextView) bindings[8]);
        // Contained registration routes each child's rebind request through this binding.
        setContainedBinding(optionOne);
        setContainedBinding(optionTwo);
        setContainedBinding(optionThree);
        // rowTwo and the root carried the tags that mapBindings used to locate them, and both tags
        // are cleared.
        rowTwo.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The own flags are already cleared when each item binding runs its own pending work.
        ViewDataBinding.executeBindingsOn(optionOne);
        ViewDataBinding.executeBindingsOn(optionTwo);
        ViewDataBinding.executeBindingsOn(optionThree);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is 1 << 3, the bit just past the three local field slots.
            dirtyFlags = 8;
        }
        // The children are invalidated too, so a full refresh reaches every included item.
        optionOne.invalidateAll();
        optionTwo.invalidateAll();
        optionThree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in declaration order only when the own flag is clear, and the first
        // pending one ends the check.
        if (optionOne.hasPendingBindings()) {
            return true;
        }
        if (optionTwo.hasPendingBindings()) {
            return true;
        }
        if (optionThree.hasPendingBindings()) {
            return true;
        }
        return false;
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
