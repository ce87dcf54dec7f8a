/*
 * Binds the main screen layout. The root ConstraintLayout and eight children, among them a bottom
 * navigation bar, a Lottie animation view and a fragment container, are found by resource id and
 * passed to MainActivityBinding. Nothing is bound to data: setVariable and onFieldChange always
 * return false. The only state kept here is the dirty flag, set to 1 by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.ResourceIds;

public class MainNavBinding extends MainActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 8, with slot 0 kept for the root. Slot order differs from the
        // constructor's argument order, which starts with the navigation bar from slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.main_linear_layout, 1);
        sViewsWithIds.put(ResourceIds.main_image_third, 2);
        sViewsWithIds.put(ResourceIds.main_frame_layout, 3);
        sViewsWithIds.put(ResourceIds.main_lottie_view, 4);
        sViewsWithIds.put(ResourceIds.main_image_first, 5);
        sViewsWithIds.put(ResourceIds.main_fragment_container, 6);
        sViewsWithIds.put(ResourceIds.main_image_second, 7);
        sViewsWithIds.put(ResourceIds.main_bottom_navigation, 8);
    }
    /**
     * -1L sets every bit, so hasPendingBindings is true from construction on.
     */
    private long mDirtyFlags = -1L;

    public MainNavBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }
    private MainNavBinding(DataBindingComponent bindingComponent, View view,
            Object[] bindings) {
        // The three ImageView arguments come from slots 5, 7 and 2, which hold main_image_first,
        // main_image_second and main_image_third. A mismatch here would bind the wrong image
        // without any cast error.
        super(bindingComponent, view, 0
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[6]
            );
        this.constraintContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
