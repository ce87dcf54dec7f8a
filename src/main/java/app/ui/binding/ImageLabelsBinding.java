/*
 * Binds a layout with a root constraint layout, an image, a title and a subtitle, and fills the
 * three view fields of ImageTextsBinding. Construction maps the views into a four-slot array and
 * passes the image, title and subtitle from slots 1, 3 and 2. It then clears the root's tag,
 * registers this binding on the root and invalidates. No variables or observed fields exist, so
 * the flag only marks whether a binding pass is due.
 */
package app.ui.binding;

import android.view.View;

public class ImageLabelsBinding extends ImageTextsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * The title is slot 3 and the subtitle slot 2, so the super call takes slot 3 before slot 2 to
     * match the titleView, subtitleView parameter order.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(app.di.ResourceIds.labelsImage, 1);
        viewIdMap.put(app.di.ResourceIds.labelsSubtitle, 2);
        viewIdMap.put(app.di.ResourceIds.labelsTitle, 3);
    }

    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * -1 is replaced by 1 when invalidateAll() runs at the end of the constructor.
     */
    private long dirtyFlags = -1L;

    public ImageLabelsBinding(@androidx.annotation.Nullable
            androidx.databinding.DataBindingComponent component, @androidx.annotation.NonNull
            View view) {
        // 4 slots: the root in slot 0 plus slots 1 to 3 from viewIdMap.
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 4,
            includes, viewIdMap));
    }

    private ImageLabelsBinding(androidx.databinding.DataBindingComponent component, View view,
            Object[] objects) {
        super(component, view, 0
            , (android.widget.ImageView) objects[1]
            , (android.widget.TextView) objects[3]
            , (android.widget.TextView) objects[2]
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
