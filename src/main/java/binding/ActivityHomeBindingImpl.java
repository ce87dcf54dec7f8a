/*
 * Holds the home screen's layout binding. The static table pairs each view id with a slot, and the
 * public constructor has mapBindings fill a 12-slot array from the root view. The private
 * constructor passes slots 1 to 11 to the superclass as typed views and keeps slot 0 as the root.
 * There are no variables or observed fields, so the dirty flag is the only state: invalidateAll
 * sets it, requestRebind schedules executeBindings, and executeBindings clears it without touching
 * any view.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class ActivityHomeBindingImpl extends com.elrino.artimindchatbox.databinding.ActivityHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. The slots run 1 to 11 in
        // one sequence across both id sources, and the private constructor's casts depend on those
        // exact slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.bottomNavView, 1);
        sViewsWithIds.put(ResourceIds.imageSubWithoutAnim, 2);
        sViewsWithIds.put(ResourceIds.imageTwo, 3);
        sViewsWithIds.put(ResourceIds.imgSetting, 4);
        sViewsWithIds.put(ResourceIds.imgSub, 5);
        sViewsWithIds.put(ResourceIds.layoutItemsSub, 6);
        sViewsWithIds.put(com.elrino.artimindchatbox.R.id.btnRetry, 7);
        sViewsWithIds.put(com.elrino.artimindchatbox.R.id.flShimmer, 8);
        sViewsWithIds.put(com.elrino.artimindchatbox.R.id.llSub, 9);
        sViewsWithIds.put(com.elrino.artimindchatbox.R.id.rvCategory, 10);
        sViewsWithIds.put(com.elrino.artimindchatbox.R.id.vpStyle, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the array length: slot 0 for the root plus the 11 ids in the table. Adding an
        // id needs a new table entry, a larger count and a matching argument below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, so onFieldChange never has a field to handle.
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.viewpager2.widget.ViewPager2) bindings[11]
            );
        // Slot 0 is the root, which has no entry in the table. Clearing its tag and then tagging
        // root with this binding lets the binding be found from the root view.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // This layout declares no variables, so the id and value are not read and the result is
        // true for any input.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to views, so a rebind only clears the flag, and hasPendingBindings is
        // false afterwards until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
