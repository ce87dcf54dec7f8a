/*
 * Binds a layout with a root constraint layout, a title text, an image button and a recycler view,
 * and passes the three children to ChatInputBinding2. The public constructor maps the view tree
 * into a four-slot array. The private constructor hands slots 2, 3 and 1 to the base in that
 * order, clears the root's tag, attaches this binding to the root and marks itself dirty.
 * executeBindings() only clears the flag, because setVariable and onFieldChange accept nothing.
 */
package app.ui.binding;

import android.view.View;

public class ImageButtonListBinding extends ChatInputBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slots 1 to 3 hold the title, button and list; slot 0 is read as the root.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(app.di.ResourceIds.listTitle, 1);
        viewIdMap.put(app.di.ResourceIds.listButton, 2);
        viewIdMap.put(app.di.ResourceIds.listRecycler, 3);
    }

    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The initializer runs only after the super constructor returns. invalidateAll() at the end of the
     * constructor then sets it to 1.
     */
    private long dirtyFlags = -1L;

    public ImageButtonListBinding(@androidx.annotation.Nullable
            androidx.databinding.DataBindingComponent component, @androidx.annotation.NonNull
            View view) {
        // 4 slots: the root plus the three ids above.
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 4,
            includes, viewIdMap));
    }

    private ImageButtonListBinding(androidx.databinding.DataBindingComponent component, View view,
            Object[] objects) {
        // localFieldCount is 0 because no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(component, view, 0
            , (android.widget.ImageButton) objects[2]
            , (androidx.recyclerview.widget.RecyclerView) objects[3]
            , (android.widget.TextView) objects[1]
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
     * Returns true while the flag is nonzero, from construction or any invalidateAll() call until executeBindings() clears
     * it.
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
        // The rebind is requested after the lock is released, so the lock is not held during the
        // request.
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
