/*
 * Binds a camera screen layout that contains one included layout. mapBindings fills a seven-slot
 * array with the root, the included layout's binding and five views found by id, and the
 * constructor hands them all to CameraPreviewBinding. The included bannerCountdown binding is kept
 * in step with this one: invalidateAll, hasPendingBindings and executeBindings each handle
 * dirtyFlags first and then forward to it. No variables exist, so setVariable rejects every id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;
import app.di.ResourceIds;

public class CameraBinding extends CameraPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIndexMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        // The root (slot 0) includes the layout_camerax_result layout. Its binding is stored at
        // slot 1, which the constructor casts to LabelRowBinding.
        includedLayouts.setIncludes(0, new String[]{"layout_camerax_result"}, new int[]{1}, new int[]{LayoutIds.layout_camerax_result});
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(ResourceIds.previewView, 2);
        viewIndexMap.put(ResourceIds.cameraControls, 3);
        viewIndexMap.put(ResourceIds.hintText, 4);
        viewIndexMap.put(ResourceIds.primaryButton, 5);
        viewIndexMap.put(ResourceIds.secondaryButton, 6);
    }


    private long dirtyFlags = -1L;

    public CameraBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includedLayouts, viewIndexMap));
    }

    private CameraBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 1, (ImageButton) objects[6], (ConstraintLayout) objects[0], (ImageButton) objects[5], (ConstraintLayout) objects[3], (TextView) objects[4], (PreviewView) objects[2], (LabelRowBinding) objects[1]);

        this.topBar.setTag(null);
        // Registers the included binding as a child of this one, so a rebind it requests is routed
        // through this binding.
        setContainedBinding(bannerCountdown);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding is dirty, or, when it is not, if the included binding still is.
        return bannerCountdown.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        bannerCountdown.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs the included binding's pending work now, after this binding's own flags are
        // cleared.
        ViewDataBinding.executeBindingsOn(bannerCountdown);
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
