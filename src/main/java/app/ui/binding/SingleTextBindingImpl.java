/*
 * Binds a layout whose root is itself the single TextView to AbstractSingleTextBinding's
 * messageText, with no variables or observed data. With no id map, mapBindings fills a one-slot
 * array holding only the root. The constructor passes it up, clears its tag, stores this binding
 * on it and calls invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleTextBindingImpl extends AbstractSingleTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindingInfo = null;

    /**
     * Null because the only bound view is the root, which mapBindings finds by its binding tag
     * rather than an id, so slot 0 is the whole array.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    /**
     * Starts at -1 so a binding is pending until the first executeBindings(); invalidateAll then
     * sets 1.
     */
    private long dirtyFlags = -1L;

    public SingleTextBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, bindingInfo, viewIdMap));
    }

    private SingleTextBindingImpl(DataBindingComponent component, View view, Object[] objs) {
        super(component,
                /* root */ view,
                /* fieldCount */ 0,
                /* messageText */ (TextView) objs[0]);

        // The root and messageText are the same view here, so clearing messageText's tag clears
        // the root's tag before setRootTag stores this binding.
        this.messageText.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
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
