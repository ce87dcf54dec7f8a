/*
 * Concrete data binding that maps thirteen id'd views into an argument array and hands them to
 * AbstractMainPagerBinding. Two of those slots hold included layouts, bound through
 * NativeAdBinding2.bind and NativeAdBinding4.bind. It declares no variables and observes no
 * fields, so its dirty flag only tracks whether a rebind is pending. invalidateAll sets the flag
 * and requests a rebind; executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.ResourceIds;

public class OnboardingBinding2 extends AbstractMainPagerBinding {

    /**
     * No included layouts are declared, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each ResourceIds entry to its slot in the array mapBindings returns. Slots 1 to 13 are
     * assigned here; slot 0 is not.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout rootLayout4;

    /**
     * Starts at -1, so a new instance counts as having pending bindings until executeBindings
     * runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(ResourceIds.Id, 1);
        sViewsWithIds.put(ResourceIds.Hd, 2);
        sViewsWithIds.put(ResourceIds.ge, 3);
        sViewsWithIds.put(ResourceIds.q1, 4);
        sViewsWithIds.put(ResourceIds.E6, 5);
        sViewsWithIds.put(ResourceIds.Bd, 6);
        sViewsWithIds.put(ResourceIds.Cd, 7);
        sViewsWithIds.put(ResourceIds.Dd, 8);
        sViewsWithIds.put(ResourceIds.Ed, 9);
        sViewsWithIds.put(ResourceIds.Fd, 10);
        sViewsWithIds.put(ResourceIds.Gd, 11);
        sViewsWithIds.put(ResourceIds.u8, 12);
        sViewsWithIds.put(ResourceIds.Nd, 13);
    }

    public OnboardingBinding2(@Nullable androidx.databinding.DataBindingComponent component, @NonNull View root) {
        // Requests 14 slots, covering index 0 plus the thirteen ids mapped above, so every args
        // index read below is in range.
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 14, sIncludes, sViewsWithIds));
    }

    private OnboardingBinding2(androidx.databinding.DataBindingComponent component, View root,
            Object[] args) {
        // Slots are passed in the order the superclass constructor expects, not slot order. Slots
        // 1 and 2 may be null, in which case the matching included binding is null.
        super(component, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) args[4]
                , (android.widget.LinearLayout) args[5]
                , (android.widget.TextView) args[12]
                , (android.view.View) args[6]
                , (android.view.View) args[7]
                , (android.view.View) args[8]
                , (android.view.View) args[9]
                , (android.view.View) args[10]
                , (android.view.View) args[11]
                , args[2] != null ? NativeAdBinding2.bind((View) args[2]) : null
                , args[1] != null ? NativeAdBinding4.bind((View) args[1]) : null
                , (com.google.android.material.progressindicator.LinearProgressIndicator) args[13]
                , (com.elrino.artimindchatbox.widget.CustomViewPager) args[3]
                );
        this.rootLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) args[0];
        // Clears the tag on the root layout, then setRootTag stores this binding on the root view
        // so the view can be traced back to it.
        this.rootLayout4.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Accepts no variables: every variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
