/*
 * Binds a layout with nineteen view slots, one of which is an included layout with its own
 * binding, and passes the typed views to its ActivitySaveSuccessBinding superclass. The static
 * tables tell mapBindings which slot each view goes into. The constructor then links the included
 * binding and calls invalidateAll. The binding has no variables of its own. Its dirty flag and
 * rebind calls mainly forward work to the included binding, so that both refresh together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di.LayoutIds;
import app.di.ResourceIds;

public class BannerCountdownBinding extends ActivitySaveSuccessBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Slot 0 (the root) includes layout_banner_countdown, whose binding is placed in slot 1;
        // the size 19 must match the count passed to mapBindings.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        includedLayouts.setIncludes(
                0, new String[]{"layout_banner_countdown"},
                new int[]{1}, new int[]{LayoutIds.layout_banner_countdown});
        // Maps each view id to its slot index: for example, actionButton goes to slot 18, and
        // bindings[18] is cast to MaterialButton and passed first to super.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ResourceIds.headerLayout, 2);
        viewIdMap.put(ResourceIds.mainImage, 3);
        viewIdMap.put(ResourceIds.titleText, 4);
        viewIdMap.put(ResourceIds.contentLayout, 5);
        viewIdMap.put(ResourceIds.previewImage, 6);
        viewIdMap.put(ResourceIds.dividerView, 7);
        viewIdMap.put(ResourceIds.descriptionText, 8);
        viewIdMap.put(ResourceIds.secondaryImage, 9);
        viewIdMap.put(ResourceIds.subtitleText, 10);
        viewIdMap.put(ResourceIds.contentGroup, 11);
        viewIdMap.put(ResourceIds.iconsLayout, 12);
        viewIdMap.put(ResourceIds.icon1, 13);
        viewIdMap.put(ResourceIds.icon2, 14);
        viewIdMap.put(ResourceIds.icon5, 15);
        viewIdMap.put(ResourceIds.icon4, 16);
        viewIdMap.put(ResourceIds.icon3, 17);
        viewIdMap.put(ResourceIds.actionButton, 18);
    }

    /**
     * Starts at -1 (all bits set), so hasPendingBindings reports true before the first pass.
     */
    private long dirtyFlags = -1;

    public BannerCountdownBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, viewIdMap));
    }

    private BannerCountdownBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 1 is the local field count given to ViewDataBinding; the slot indexes below must
        // match viewIdMap, or a cast will fail.
        super(bindingComponent, root, 1
                , (com.google.android.material.button.MaterialButton) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.Group) bindings[11]
                , (android.widget.ImageView) bindings[3]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[15]
                , (AbstractCardInfoBinding) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[10]
                , (com.google.android.material.textview.MaterialTextView) bindings[8]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
                , (android.view.View) bindings[7]
        );
        this.rootLayout.setTag(null);
        // Registers the included binding as contained by this one, so the two are bound together.
        this.setContainedBinding(this.bannerCountdown);
        this.setRootTag(root);
        // Runs last, after the views and root tag are set, so the first rebind sees a complete
        // binding.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared under the lock; the included binding's own bindings then run outside
        // the lock.
        synchronized (this) {
            dirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(bannerCountdown);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (bannerCountdown.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only bit this binding sets; the included binding is invalidated as well, so
            // both rebind together.
            dirtyFlags = 2;
        }
        bannerCountdown.invalidateAll();
        requestRebind();
    }

    /**
     * No variables are declared, so every id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    /**
     * No observable fields are tracked, so a change never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
