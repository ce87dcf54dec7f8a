/*
 * Binds a list layout's root ConstraintLayout, a RecyclerView and two TextViews to the fields of
 * AbstractRecyclerListBinding, with no variables or observed data. mapBindings fills a four-slot
 * array, with slot 0 for the root and slots 1 to 3 from viewIdMap. The private constructor passes
 * the views up, tags the root and calls invalidateAll; after that, executeBindings only resets the
 * dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.di.ResourceIds;

public class RecyclerListBindingImpl extends AbstractRecyclerListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindingInfo = null;

    @Nullable
    private static final SparseIntArray viewIdMap;

    // Maps each view id to its slot in the bound views array
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ResourceIds.count_text, 1);

        viewIdMap.put(ResourceIds.item_list, 2);
        viewIdMap.put(ResourceIds.empty_text, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 keeps hasPendingBindings() true until executeBindings() first runs.
     */
    private long dirtyFlags = -1L;

    public RecyclerListBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // 4 is the array size, one more than the highest slot (3) in viewIdMap; adding an id at
        // slot 4 would need this raised to 5.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, bindingInfo, viewIdMap));
    }

    private RecyclerListBindingImpl(DataBindingComponent component, View view, Object[] objs) {
        // The slots are reordered for the superclass to match viewIdMap: itemList takes slot 2,
        // emptyText slot 3 and countText slot 1.
        super(component,
                /* root */ view,
                /* fieldCount */ 0,
                /* itemList */ (RecyclerView) objs[2],
                /* emptyText */ (TextView) objs[3],
                /* countText */ (TextView) objs[1]);

        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);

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
        // Returns false for any id, so no variable can be set on this binding and callers are told
        // it was not accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
