/*
 * Binds a list item layout that takes no variables. mapBindings fills a five-slot array,
 * sViewsWithIds puts the two texts, the row and the recycler in slots 1 to 4, and the private
 * constructor casts those slots into the superclass fields. The dirty flag only tracks whether the
 * first binding pass has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class ItemListBinding extends ListItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.listFirstText, 1);
        sViewsWithIds.put(ResourceIds.listSecondText, 2);
        sViewsWithIds.put(ResourceIds.listRow, 3);
        sViewsWithIds.put(ResourceIds.listRecycler, 4);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five must exceed the highest slot index in sViewsWithIds, which is 4 for listRecycler.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (listRow) is passed first and slot 1 (listFirstText) last, because the order
        // follows the superclass parameters rather than slot numbers.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough: hasPendingBindings returns true from here until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
