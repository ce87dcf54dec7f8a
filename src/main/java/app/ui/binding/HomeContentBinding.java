/*
 * Builds the binding for a home screen layout that declares no variables, mapping 21 slots into
 * the fields of MainContentBaseBinding. The public constructor collects the views into an array,
 * and the private one casts each slot into the superclass and then schedules a first rebind. Since
 * no expressions exist, the dirty flags only track whether a rebind is pending: invalidateAll sets
 * them and requests a rebind, executeBindings clears them, and hasPendingBindings reports them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.di.ResourceIds;

public class HomeContentBinding extends MainContentBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Index 20 is the highest, so mapBindings
        // below is given 21 slots. Slots 0 and 1 have no id entry and are filled from the views'
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.layout_loading, 2);
        sViewsWithIds.put(ResourceIds.ll_header, 3);
        sViewsWithIds.put(ResourceIds.img_back, 4);
        sViewsWithIds.put(ResourceIds.tv_title, 5);
        sViewsWithIds.put(ResourceIds.img_menu, 6);
        sViewsWithIds.put(ResourceIds.img_avatar, 7);
        sViewsWithIds.put(ResourceIds.view_divider, 8);
        sViewsWithIds.put(ResourceIds.tv_subtitle, 9);
        sViewsWithIds.put(ResourceIds.ll_content, 10);
        sViewsWithIds.put(ResourceIds.img_option_1, 11);
        sViewsWithIds.put(ResourceIds.img_option_2, 12);
        sViewsWithIds.put(ResourceIds.img_option_5, 13);
        sViewsWithIds.put(ResourceIds.img_option_4, 14);
        sViewsWithIds.put(ResourceIds.img_option_3, 15);
        sViewsWithIds.put(ResourceIds.fl_banner, 16);
        sViewsWithIds.put(ResourceIds.img_premium, 17);
        sViewsWithIds.put(ResourceIds.tv_status, 18);
        sViewsWithIds.put(ResourceIds.fl_container, 19);
        sViewsWithIds.put(ResourceIds.view_overlay, 20);
    }

    public HomeContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Java requires the super call first, so the views are gathered here and handed to the
        // private constructor through this().
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds));
    }

    private HomeContentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 is the included loading layout. When it is absent, the superclass receives null
        // instead of a ShimmerLoadingBinding.
        super(bindingComponent, view, 0, (FrameLayout) bindings[19], (ConstraintLayout) bindings[0],
                (FrameLayout) bindings[16], (FrameLayout) bindings[1],
                (ImageView) bindings[4], (ShapeableImageView) bindings[7], (ImageView) bindings[17],
                (ImageView) bindings[6], (ImageView) bindings[11],
                (ImageView) bindings[12], (ImageView) bindings[15], (ImageView) bindings[14],
                (ImageView) bindings[13],
                null !=  bindings[2]? ShimmerLoadingBinding.bind((View) bindings[2]): null,
        (LinearLayout) bindings[10], (LinearLayout) bindings[3], (TextView) bindings[9],
                (TextView) bindings[18], (MaterialTextView) bindings[5], (View) bindings[20], (View) bindings[8]);
        this.mDirtyFlags = -1;
        // Clears the binding tags that located these inherited views. setRootTag then attaches
        // this binding to the root view so it can be retrieved from that view later.
        this.rootLayout.setTag(null);
        this.leftFrame.setTag(null);
        setRootTag(view);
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
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
