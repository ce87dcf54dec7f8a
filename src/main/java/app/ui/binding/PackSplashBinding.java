/*
 * Binds a splash screen layout that embeds three copies of the same pack item layout. mapBindings
 * fills nineteen slots: the root, one LinearLayout hosting the includes, three included
 * ItemCardBinding objects and fourteen views found by id. Everything except the root goes to
 * SliderScreenBinding. The included bindings are registered as contained bindings, and each
 * lifecycle call fans out to them. invalidateAll invalidates all three, executeBindings runs
 * theirs after clearing its own flag, and hasPendingBindings is true if this binding or any of the
 * three is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;
import app.di.ResourceIds;

public class PackSplashBinding extends SliderScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // three pack item layouts are included inside the view at index 1
        sIncludes.setIncludes(1, new String[]{"item_pack_sub_splash", "item_pack_sub_splash", "item_pack_sub_splash"}, new int[]{2, 3, 4}, new int[]{LayoutIds.item_pack_sub_splash, LayoutIds.item_pack_sub_splash, LayoutIds.item_pack_sub_splash});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.splash_image_first, 5);
        sViewsWithIds.put(ResourceIds.splash_slider, 6);
        sViewsWithIds.put(ResourceIds.splash_image_second, 7);
        sViewsWithIds.put(ResourceIds.splash_text_ninth, 8);
        sViewsWithIds.put(ResourceIds.splash_layout_first, 9);
        sViewsWithIds.put(ResourceIds.splash_text_second, 10);
        sViewsWithIds.put(ResourceIds.splash_text_fourth, 11);
        sViewsWithIds.put(ResourceIds.splash_text_fifth, 12);
        sViewsWithIds.put(ResourceIds.splash_text_third, 13);
        sViewsWithIds.put(ResourceIds.splash_text_first, 14);
        sViewsWithIds.put(ResourceIds.splash_text_sixth, 15);
        sViewsWithIds.put(ResourceIds.splash_layout_second, 16);
        sViewsWithIds.put(ResourceIds.splash_text_eighth, 17);
        sViewsWithIds.put(ResourceIds.splash_text_seventh, 18);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public PackSplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }
    private PackSplashBinding(DataBindingComponent bindingComponent, View view,
            Object[] bindings) {
        // The local field count is 3 here, where ItemImageBinding and similar classes pass 0. The
        // included bindings are passed in slot order 4, 2, 3.
        super(bindingComponent, view, 3
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (ItemCardBinding) bindings[4]
            , (ItemCardBinding) bindings[2]
            , (ItemCardBinding) bindings[3]
            , (com.elrino.artimindchatbox.widget.SliderView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            );
        this.rowThree.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registering each include as contained makes its rebind requests go through this binding
        // instead of being scheduled on their own. Doing this before invalidateAll below means the
        // children's first requests already reach this binding.
        setContainedBinding(this.itemOne);
        setContainedBinding(this.itemTwo);
        setContainedBinding(this.itemThree);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included bindings in the same pass as this one, so they do not wait for a
        // separate rebind of their own.
        ViewDataBinding.executeBindingsOn(itemTwo);
        ViewDataBinding.executeBindingsOn(itemThree);
        ViewDataBinding.executeBindingsOn(itemOne);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8 is bit 3 alone, with bits 0 to 2 left clear. Any nonzero value makes
            // hasPendingBindings true.
            mDirtyFlags = 8;
        }
        itemTwo.invalidateAll();
        itemThree.invalidateAll();
        itemOne.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the children in the same order executeBindings runs them and returns at the first
        // one that is pending.
        if (itemTwo.hasPendingBindings()) {
            return true;
        }
        if (itemThree.hasPendingBindings()) {
            return true;
        }
        if (itemOne.hasPendingBindings()) {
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
