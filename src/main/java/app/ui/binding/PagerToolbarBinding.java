/*
 * Binds a pager screen layout and passes its views up to PagerScreenBinding, keeping one included
 * layout as a separate nested binding. The public constructor maps the view tree into ten slots.
 * The private constructor distributes them to the base, clears the tags of two base views, wraps
 * the included view when it is present, registers this binding on the root and marks itself dirty.
 * No variables or observed fields exist, so executeBindings() only clears the flag.
 */
package app.ui.binding;

import android.view.View;

public class PagerToolbarBinding extends PagerScreenBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Only the ids for slots 3 to 9 are listed, so slots 0 to 2 are not filled through this map.
     * The constructor reads slot 0 as a constraint layout, slot 1 as a frame layout and slot 2 as
     * the included view.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(app.di.ResourceIds.pagerTopDivider, 3);
        viewIdMap.put(app.di.ResourceIds.pagerBackground, 4);
        viewIdMap.put(app.di.ResourceIds.viewPager, 5);
        viewIdMap.put(app.di.ResourceIds.pagerFirstLabel, 6);
        viewIdMap.put(app.di.ResourceIds.pagerSecondLabel, 7);
        viewIdMap.put(app.di.ResourceIds.pagerBottomDivider, 8);
        viewIdMap.put(app.di.ResourceIds.pagerThirdLabel, 9);
    }

    @androidx.annotation.Nullable
    private final ShimmerLoadingBinding2 toolbarBinding;

    /**
     * Starts at -1, but invalidateAll(), called last in the constructor, sets it to 1.
     */
    private long dirtyFlags = -1L;

    public PagerToolbarBinding(@androidx.annotation.Nullable
            androidx.databinding.DataBindingComponent component, @androidx.annotation.NonNull
            View view) {
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 10,
                includes, viewIdMap));
    }

    private PagerToolbarBinding(androidx.databinding.DataBindingComponent component, View view,
            Object[] objects) {
        // The argument order follows the base constructor, not the slot numbers; for example, slot
        // 4 comes first and slot 5, the pager, comes last.
        super(component, view, 0
                , (android.view.View) objects[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) objects[0]
                , (android.widget.FrameLayout) objects[1]
                , (android.widget.TextView) objects[6]
                , (android.widget.TextView) objects[7]
                , (android.widget.TextView) objects[9]
                , (android.view.View) objects[3]
                , (android.view.View) objects[8]
                , (androidx.viewpager2.widget.ViewPager2) objects[5]
        );
        this.contentLayout.setTag(null);
        this.overlayFrame.setTag(null);
        // Slot 2 can be null, in which case toolbarBinding stays null, as its Nullable annotation
        // allows, and readers must check for that.
        Object toolbar = objects[2];
        this.toolbarBinding = toolbar != null ? ShimmerLoadingBinding2.bind(
                (View) toolbar) : null;
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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
