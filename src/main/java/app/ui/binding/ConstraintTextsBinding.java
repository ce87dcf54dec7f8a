/*
 * Binds a layout with a root constraint layout, an inner container, three text views and three
 * plain views, and passes the seven children to InfoCardBinding. The public constructor collects
 * the views through mapBindings. The private constructor reorders them into the base class's
 * parameter order, clears the root's tag, attaches this binding to the root and marks itself
 * dirty. No variables or observed fields exist, so the single flag only tracks whether
 * executeBindings() has run since the last invalidation.
 */
package app.ui.binding;

import android.view.View;

public class ConstraintTextsBinding extends InfoCardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Seven ids map to slots 1 to 7; slot 0 is read as the root.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(app.di.ResourceIds.infoFirstText, 1);
        viewIdMap.put(app.di.ResourceIds.infoSecondText, 2);
        viewIdMap.put(app.di.ResourceIds.infoContainer, 3);
        viewIdMap.put(app.di.ResourceIds.infoFirstView, 4);
        viewIdMap.put(app.di.ResourceIds.infoSecondView, 5);
        viewIdMap.put(app.di.ResourceIds.infoThirdView, 6);
        viewIdMap.put(app.di.ResourceIds.infoThirdText, 7);
    }

    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts at -1, but invalidateAll(), called last in the constructor, sets it to 1. executeBindings() is the only place
     * that sets 0.
     */
    private long dirtyFlags = -1L;

    public ConstraintTextsBinding(@androidx.annotation.Nullable
            androidx.databinding.DataBindingComponent component, @androidx.annotation.NonNull
            View view) {
        // 8 slots: the root plus the seven ids above.
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 8,
            includes, viewIdMap));
    }

    private ConstraintTextsBinding(androidx.databinding.DataBindingComponent component, View view,
            Object[] objects) {
        // The argument order differs from the slot numbers. For example, the container in slot 3
        // is the first view argument and the third text in slot 7 is the second, so a new view
        // must go where the base constructor expects it.
        super(component, view, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) objects[3]
            , (android.widget.TextView) objects[7]
            , (android.widget.TextView) objects[1]
            , (android.widget.TextView) objects[2]
            , (android.view.View) objects[4]
            , (android.view.View) objects[5]
            , (android.view.View) objects[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        // rootLayout's tag is cleared, and setRootTag(view) then attaches this binding to the view
        // passed in.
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
        // Every variable id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
