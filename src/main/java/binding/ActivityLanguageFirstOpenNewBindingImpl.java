/*
 * Binds the first-open language screen's layout. The table assigns five view ids to slots 1 to 5,
 * and mapBindings fills a 6-slot array from the root. The private constructor passes two
 * FrameLayouts, two toolbar bindings and a RecyclerView to the superclass, and keeps slot 0 as the
 * root FrameLayout. There are no variables, so the only state is the dirty flag: invalidateAll
 * sets it and executeBindings clears it without changing any view.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class ActivityLanguageFirstOpenNewBindingImpl extends databinding.LanguageFirstOpenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the casts and bind calls in the private constructor. Slots
        // 2 and 3 hold the views that the two toolbar bindings wrap.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.frNativeAdsActivity, 1);
        sViewsWithIds.put(ResourceIds.layoutToolbarNew, 2);
        sViewsWithIds.put(ResourceIds.layoutToolbarOld, 3);
        sViewsWithIds.put(ResourceIds.rvLanguage, 4);
        sViewsWithIds.put(ResourceIds.shimmerContainerNative1, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityLanguageFirstOpenNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the root slot plus the five ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLanguageFirstOpenNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If a toolbar view is not found in the inflated layout, its slot stays null and the
        // toolbar binding passed on is null, so users of those fields must check for it.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , bindings[2] != null ? databinding.LayoutToolbarNewBinding.bind((View) bindings[2]) : null
            , bindings[3] != null ? databinding.LayoutToolbarOldBinding.bind((View) bindings[3]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the binding can be retrieved from that view
        // later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A rebind only resets the flag to 0; no view values are written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
