/*
 * Binds a dashboard layout whose root constraint layout holds images, a button, a grid, two rows,
 * and text and label views, and passes fifteen child views to DashboardBinding. The public
 * constructor maps the view tree into sixteen slots, with the root in slot 0 and each listed id in
 * slots 1 to 15. The private constructor hands these to the base in its parameter order, clears
 * the root's tag, attaches this binding to the root and invalidates. executeBindings() writes
 * nothing to the views and only clears the flag that hasPendingBindings() reads.
 */
package app.ui.binding;

import android.view.View;

public class ToolbarGridBinding extends DashboardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Each id gets its own slot from 1 to 15. Adding a view needs a new slot here, a larger array
     * size in the public constructor and a matching argument in the super call.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(app.di.ResourceIds.dashboardFirstView, 1);
        viewIdMap.put(app.di.ResourceIds.dashboardSecondView, 2);
        viewIdMap.put(app.di.ResourceIds.dashboardImage, 3);
        viewIdMap.put(app.di.ResourceIds.dashboardFirstRow, 4);
        viewIdMap.put(app.di.ResourceIds.dashboardFirstText, 5);
        viewIdMap.put(app.di.ResourceIds.dashboardGrid, 6);
        viewIdMap.put(app.di.ResourceIds.dashboardLabelOne, 7);
        viewIdMap.put(app.di.ResourceIds.dashboardLabelTwo, 8);
        viewIdMap.put(app.di.ResourceIds.dashboardLabelThree, 9);
        viewIdMap.put(app.di.ResourceIds.dashboardSecondText, 10);
        viewIdMap.put(app.di.ResourceIds.dashboardSecondRow, 11);
        viewIdMap.put(app.di.ResourceIds.dashboardLabelFour, 12);
        viewIdMap.put(app.di.ResourceIds.dashboardButton, 13);
        viewIdMap.put(app.di.ResourceIds.dashboardLabelFive, 14);
        viewIdMap.put(app.di.ResourceIds.dashboardLabelSix, 15);
    }

    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * -1 lasts only until invalidateAll() runs at the end of the constructor and sets 1.
     */
    private long dirtyFlags = -1L;

    public ToolbarGridBinding(@androidx.annotation.Nullable
            androidx.databinding.DataBindingComponent component, @androidx.annotation.NonNull
            View view) {
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 16,
            includes, viewIdMap));
    }

    private ToolbarGridBinding(androidx.databinding.DataBindingComponent component, View view,
            Object[] objects) {
        // Arguments follow DashboardBinding's parameter order, not slot order. For example, slot
        // 13, the button, comes second, and slots 1 and 2, the two plain views, come last. The
        // casts check runtime types, so a layout whose view type changes fails here with
        // ClassCastException.
        super(component, view, 0
            , (androidx.appcompat.widget.AppCompatImageView) objects[3]
            , (androidx.appcompat.widget.AppCompatButton) objects[13]
            , (android.widget.GridLayout) objects[6]
            , (android.widget.LinearLayout) objects[11]
            , (android.widget.LinearLayout) objects[4]
            , (androidx.appcompat.widget.AppCompatTextView) objects[12]
            , (android.widget.TextView) objects[5]
            , (android.widget.TextView) objects[10]
            , (androidx.appcompat.widget.AppCompatTextView) objects[9]
            , (androidx.appcompat.widget.AppCompatTextView) objects[7]
            , (androidx.appcompat.widget.AppCompatTextView) objects[15]
            , (androidx.appcompat.widget.AppCompatTextView) objects[8]
            , (androidx.appcompat.widget.AppCompatTextView) objects[14]
            , (android.view.View) objects[1]
            , (android.view.View) objects[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Returns true from construction or any invalidateAll() call until executeBindings() sets the flag to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variable ids are handled, so setting any variable returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
