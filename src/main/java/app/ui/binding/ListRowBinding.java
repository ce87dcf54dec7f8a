/*
 * Binds a status row layout into StatusRowBinding. The public constructor maps six slots by id and
 * tag, and the private one casts them into the superclass and keeps the root ConstraintLayout;
 * invalidateAll then schedules the first rebind. With no variables or observed fields, setVariable
 * and onFieldChange always return false, and the dirty flag only records a pending rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class ListRowBinding extends StatusRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.ll_status_content, 1);
        sViewsWithIds.put(ResourceIds.tv_status_title, 2);
        sViewsWithIds.put(ResourceIds.rl_status_action, 3);
        sViewsWithIds.put(ResourceIds.tv_status_subtitle, 4);
        sViewsWithIds.put(ResourceIds.img_back, 5);
    }

    public ListRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ListRowBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The resulting fields are: icon is img_back (slot 5), contentLayout is ll_status_content
        // (1), actionLayout is rl_status_action (3), titleText is tv_status_title (2) and
        // subtitleText is tv_status_subtitle (4).
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[5], (LinearLayout) bindings[1],
                (RelativeLayout) bindings[3], (TextView) bindings[2], (TextView) bindings[4]);
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The lock keeps mDirtyFlags consistent between a thread calling invalidateAll and the one
        // executing bindings.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from invalidateAll until executeBindings runs. Right after construction
            // the flag is 1, so it returns true.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
