/*
 * Binds a layout of a titled RecyclerView. mapBindings fills four slots: the root at 0 and the
 * subtitle, list and title at 1 to 3. The constructor passes them on as list, title, subtitle. The
 * dirty flag only records that a pass is pending until executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class RecyclerTitleBinding extends RecyclerTitleBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsToIndex;

    static {
        includedLayouts = null;
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(app.di.ResourceIds.recyclerSubtitleText, 1);
        viewIdsToIndex.put(app.di.ResourceIds.recyclerTitleList, 2);
        viewIdsToIndex.put(app.di.ResourceIds.recyclerTitleText, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public RecyclerTitleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root plus the three mapped IDs. A view that is not found leaves its
        // slot null.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdsToIndex));
    }
    private RecyclerTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The root is kept in this class's own private field, since the superclass stores only the
        // three child views.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value keeps hasPendingBindings true until the next executeBindings.
            pendingFlags = 1;
        }
        requestRebind();
    }

    // dirty flag
    private  long pendingFlags = -1;

    /**
     * No variables exist, so every ID is rejected.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
