/*
 * Concrete binding that finds the seventeen views of the video preview layout and passes them to
 * VideoPreviewBinding. The public constructor maps the root into an 18-slot array using the id
 * table; the private one casts each slot, tags the root and invalidates once. It has no variables
 * or observed fields, so executeBindings only clears the dirty flag that invalidateAll sets and
 * hasPendingBindings reads.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class VideoPreviewBinding2 extends VideoPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout mRootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and these seventeen ids fill slots 1 to 17, matching the size 18
        // given to mapBindings.
        sViewsWithIds.put(ResourceIds.previewVideo, 1);
        sViewsWithIds.put(ResourceIds.previewSecondView, 2);
        sViewsWithIds.put(ResourceIds.previewFirstImage, 3);
        sViewsWithIds.put(ResourceIds.previewSecondImage, 4);
        sViewsWithIds.put(ResourceIds.previewThirdImage, 5);
        sViewsWithIds.put(ResourceIds.previewFourthText, 6);
        sViewsWithIds.put(ResourceIds.previewFirstView, 7);
        sViewsWithIds.put(ResourceIds.previewThirdText, 8);
        sViewsWithIds.put(ResourceIds.previewSecondText, 9);
        sViewsWithIds.put(ResourceIds.previewFirstText, 10);
        sViewsWithIds.put(ResourceIds.previewFifthText, 11);
        sViewsWithIds.put(ResourceIds.previewList, 12);
        sViewsWithIds.put(ResourceIds.previewButton, 13);
        sViewsWithIds.put(ResourceIds.previewSixthText, 14);
        sViewsWithIds.put(ResourceIds.previewContainer, 15);
        sViewsWithIds.put(ResourceIds.previewEighthText, 16);
        sViewsWithIds.put(ResourceIds.previewSeventhText, 17);
    }


    public VideoPreviewBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private VideoPreviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in superclass parameter order. For example, previewButton at slot 13 becomes
        // the first argument, a Button, and the VideoView from slot 1 is passed second to last.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[13]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (android.view.View) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[16]
                , (android.widget.VideoView) bindings[1]
                , (android.view.View) bindings[2]
        );
        // All bits are set until invalidateAll() below replaces them with a single flag.
        this.mDirtyFlags = -1L;
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag once it has been captured. setRootTag then stores this
        // binding on the root so the library can find it from the view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is updated here; this only marks the rebind as done.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier flags with one pending bit. requestRebind then asks the library
            // to run executeBindings later instead of running it here.
            mDirtyFlags = 0x1L;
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
        // Reports no change for any field, so nothing observed ever triggers a rebind.
        return false;
    }
}
