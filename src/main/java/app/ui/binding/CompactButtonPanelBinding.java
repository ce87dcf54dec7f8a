/*
 * Concrete binding for the button panel that takes no variables and observes no fields; it only
 * finds the five panel views and hands them to ButtonPanelBinding2. The public constructor maps
 * the root into a six-slot array, and the private one casts each slot to its field. invalidateAll
 * sets the dirty flag, hasPendingBindings reads it, and executeBindings clears it, since there is
 * nothing else to apply.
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

public class CompactButtonPanelBinding extends ButtonPanelBinding2 {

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
        // Slot 0 is the root and these ids fill slots 1 to 5, which is why mapBindings below is
        // given a size of 6.
        sViewsWithIds.put(ResourceIds.panelIconImage, 1);
        sViewsWithIds.put(ResourceIds.panelSubtitleText, 2);
        sViewsWithIds.put(ResourceIds.panelTitleText, 3);
        sViewsWithIds.put(ResourceIds.panelPrimaryButton, 4);
        sViewsWithIds.put(ResourceIds.panelSecondaryButton, 5);
    }


    public CompactButtonPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CompactButtonPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by superclass parameter position, not in id order. For example,
        // panelPrimaryButton maps to slot 4, which becomes the first view argument, primaryButton.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (android.widget.TextView) bindings[2]
        );
        // All bits are set until invalidateAll() below replaces them.
        this.mDirtyFlags = -1L;
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // setRootTag stores this binding on the root so the library can later return it for that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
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
