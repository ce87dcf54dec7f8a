/*
 * Binds an image-card layout that embeds layout_banner_countdown as an included child binding.
 * mapBindings fills 18 slots with the root, the included binding and sixteen id-tagged views. The
 * private constructor passes these slots to ImageCardBinding. From then on, invalidation, the
 * pending check and the rebind pass all cover this binding first and then the included
 * countdownInclude.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di.ResourceIds;
import app.di.LayoutIds;

public class ImageButtonsBindingImpl extends ImageCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The size 18 must match the slot count passed to mapBindings.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // The include sits inside the view in slot 0, the root, and its binding is stored in slot
        // 1. That binding reaches the superclass as the AbstractCardInfoBinding argument, the one
        // read back as countdownInclude.
        includes.setIncludes(0, new String[] {"layout_banner_countdown"}, new int[] {1}, new int[] {LayoutIds.layout_banner_countdown});
        viewsWithIds = new SparseIntArray();
        // Ids fill slots 2 to 17, because slots 0 and 1 are already taken by the root and the
        // include. For example, imageCardPrimaryButton goes to slot 16 and
        // imageCardSecondaryButton to slot 17, and both are passed on as MaterialButton.
        viewsWithIds.put(ResourceIds.imageCardContent, 2);
        viewsWithIds.put(ResourceIds.commonImage, 3);
        viewsWithIds.put(ResourceIds.commonText, 4);
        viewsWithIds.put(ResourceIds.imageCardIcon, 5);
        viewsWithIds.put(ResourceIds.imageCardRoundedImage, 6);
        viewsWithIds.put(ResourceIds.imageCardPreview, 7);
        viewsWithIds.put(ResourceIds.imageCardOverlay, 8);
        viewsWithIds.put(ResourceIds.imageCardBackground, 9);
        viewsWithIds.put(ResourceIds.imageCardInfoLayout, 10);
        viewsWithIds.put(ResourceIds.imageCardTitle, 11);
        viewsWithIds.put(ResourceIds.imageCardSubtitle, 12);
        viewsWithIds.put(ResourceIds.imageCardThumbnail, 13);
        viewsWithIds.put(ResourceIds.imageCardCaption, 14);
        viewsWithIds.put(ResourceIds.imageCardGroup, 15);
        viewsWithIds.put(ResourceIds.imageCardPrimaryButton, 16);
        viewsWithIds.put(ResourceIds.imageCardSecondaryButton, 17);
    }

    public ImageButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }
    private ImageButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass reserves one local field slot here, unlike the layouts in this package
        // that include nothing and pass 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (AbstractCardInfoBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            );
        // This must run after super has stored contentLayout, because that field is set by the
        // superclass constructor.
        this.contentLayout.setTag(null);
        // Registering the include as contained lets the base class forward the included binding's
        // rebind requests to this parent.
        setContainedBinding(this.countdownInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only nonzero matters, since executeBindings clears the flag and
                // hasPendingBindings tests it against 0.
                dirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full refresh also redraws the included countdown
        // banner.
        countdownInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Even with no own flag set, a pending change in the included binding makes the whole
        // binding report pending work.
        if (countdownInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // The own flag is cleared first, and then the included binding's pending bindings are run.
        // This is the only place this binding drives its child's updates.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.countdownInclude);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a change never causes a rebind.
        return false;
    }
}
