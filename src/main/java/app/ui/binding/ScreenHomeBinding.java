/*
 * Concrete binding for a home screen built on ViewPagerScreenBinding, with a ViewPager2, a
 * recycler list, two card frames, and header, info, bottom and footer sections. The public
 * constructor uses mapBindings to collect 29 views by id into a 30-slot array. The private
 * constructor casts each slot and passes the 29 views to the parent in the parent's parameter
 * order, which is not slot order. It then tags the root with this binding and requests a first
 * rebind. The layout has no variables, so the rebind only clears the dirty flag.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.di.ResourceIds;

public class ScreenHomeBinding extends ViewPagerScreenBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    /**
     * Each id gets its own slot from 1 to 29, and slot 0 is left for the root ConstraintLayout,
     * which gives the array size of 30 used below.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags;

    @NonNull
    private final ConstraintLayout rootView;

    static {
        viewIdMap.put(ResourceIds.icon, 1);
        viewIdMap.put(ResourceIds.viewPager, 2);
        viewIdMap.put(ResourceIds.backgroundView, 3);
        viewIdMap.put(ResourceIds.dividerTop, 4);
        viewIdMap.put(ResourceIds.dividerBottom, 5);
        viewIdMap.put(ResourceIds.recyclerView, 6);
        viewIdMap.put(ResourceIds.contentLayout, 7);
        viewIdMap.put(ResourceIds.firstFrame, 8);
        viewIdMap.put(ResourceIds.firstContainer, 9);
        viewIdMap.put(ResourceIds.firstTitle, 10);
        viewIdMap.put(ResourceIds.firstText, 11);
        viewIdMap.put(ResourceIds.firstIcon, 12);
        viewIdMap.put(ResourceIds.secondFrame, 13);
        viewIdMap.put(ResourceIds.secondContainer, 14);
        viewIdMap.put(ResourceIds.secondTitle, 15);
        viewIdMap.put(ResourceIds.secondText, 16);
        viewIdMap.put(ResourceIds.secondIcon, 17);
        viewIdMap.put(ResourceIds.startContainer, 18);
        viewIdMap.put(ResourceIds.endContainer, 19);
        viewIdMap.put(ResourceIds.headerTitle, 20);
        viewIdMap.put(ResourceIds.headerText, 21);
        viewIdMap.put(ResourceIds.headerIcon, 22);
        viewIdMap.put(ResourceIds.infoTitle, 23);
        viewIdMap.put(ResourceIds.infoText, 24);
        viewIdMap.put(ResourceIds.bottomLayout, 25);
        viewIdMap.put(ResourceIds.bottomText, 26);
        viewIdMap.put(ResourceIds.bottomIcon, 27);
        viewIdMap.put(ResourceIds.footerLayout, 28);
        viewIdMap.put(ResourceIds.footerText, 29);
    }

    public ScreenHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, includedLayouts, viewIdMap));
    }

    private ScreenHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent arguments are grouped mostly by type, not by slot. The three ConstraintLayouts
        // come from slots 7, 28 and 25, the background View from 3, the frames from 8 and 13, and
        // the images from 1, 27, 22, 12 and 17. Then come the linear layouts, the recycler from 6,
        // the dividers from 4 and 5 and the text views, with the pager last from slot 2. A wrong
        // index here still compiles but fails with ClassCastException or hands the parent the
        // wrong view.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[28], (ConstraintLayout) bindings[25], (View) bindings[3], (FrameLayout) bindings[8], (FrameLayout) bindings[13], (ImageView) bindings[1], (ImageView) bindings[27], (ImageView) bindings[22], (ImageView) bindings[12], (ImageView) bindings[17], (LinearLayout) bindings[18], (LinearLayout) bindings[19], (LinearLayout) bindings[9], (LinearLayout) bindings[14], (RecyclerView) bindings[6], (View) bindings[4], (View) bindings[5], (TextView) bindings[23], (TextView) bindings[24], (TextView) bindings[21], (TextView) bindings[20], (TextView) bindings[29], (TextView) bindings[26], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[16], (TextView) bindings[15], (ViewPager2) bindings[2]);
        this.dirtyFlags = -1L;
        this.rootView = (ConstraintLayout) bindings[0];
        // Clears the tag on the root view after mapping, before setRootTag stores this binding on
        // the passed root.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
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
