/*
 * Connects a small card, made of a FrameLayout root around a ConstraintLayout with one image and
 * two texts, to the fields of ImageTextPairBinding. The four child ids take slots 1 to 4 and the
 * root takes slot 0. The class keeps only a dirty mask, because the layout has no variables.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.ResourceIds;

public class ImageTextCardBinding extends ImageTextPairBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootFrame;

    static {
        SparseIntArray viewIntArray = new SparseIntArray();
        viewsWithIds = viewIntArray;
        viewIntArray.put(ResourceIds.imageTextCardLayout, 1);
        viewIntArray.put(ResourceIds.imageTextCardImage, 2);
        viewIntArray.put(ResourceIds.imageTextCardFirstText, 3);
        viewIntArray.put(ResourceIds.imageTextCardSecondText, 4);
    }

    public ImageTextCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private ImageTextCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: image from slot 2, layout from slot 1, then the
        // second text (slot 4) before the first (slot 3).
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ConstraintLayout) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A rebind has nothing to compute; it only marks the binding clean.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
