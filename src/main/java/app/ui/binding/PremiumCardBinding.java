/*
 * Binds a premium card layout that contains an included child layout and keeps that child in step
 * with this binding. The static block records the include and the ids, and the constructors map
 * eight slots and register the child via setContainedBinding. executeBindings, hasPendingBindings
 * and invalidateAll each forward to infoPanel after handling this binding's own dirty flag, so the
 * child is rebound whenever the parent is.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.di.LayoutIds;
import app.di.ResourceIds;

public class PremiumCardBinding extends CardBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final RelativeLayout cardLayout;

    static {
        // There are eight slots, matching the count given to mapBindings. The include sits inside
        // the view in slot 1 (the RelativeLayout kept as cardLayout), and its binding lands in
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        int[] indexes = {2};
        int[] layoutIds = {LayoutIds.view_unload_result_premium_us};
        sIncludes.setIncludes(1,
                new String[]{"view_unload_result_premium_us"}, indexes, layoutIds);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.card_primary, 3);
        sViewsWithIds.put(ResourceIds.img_secondary, 4);
        sViewsWithIds.put(ResourceIds.card_secondary, 5);
        sViewsWithIds.put(ResourceIds.img_primary, 6);
        sViewsWithIds.put(ResourceIds.btn_action, 7);
    }

    public PremiumCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private PremiumCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // bindings[2] holds the binding object built for the include, not a view, which is why it
        // is cast to ButtonRowBinding.
        super(bindingComponent, view, 1, (MaterialButton) bindings[7], (CardView) bindings[3],
                (CardView) bindings[5], (ImageView) bindings[6],
                (ImageView) bindings[4], (ButtonRowBinding) bindings[2]);
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardLayout = (RelativeLayout) bindings[1];
        this.cardLayout.setTag(null);
        // Sets this binding as the container of the included one.
        setContainedBinding(this.infoPanel);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.infoPanel);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // When this binding is clean, the answer comes from the included binding, so a change
        // pending only in the child still counts.
        return this.infoPanel.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.infoPanel.invalidateAll();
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
