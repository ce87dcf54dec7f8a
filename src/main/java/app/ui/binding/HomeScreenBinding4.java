/*
 * Binds a home screen layout of a pager, an image, a divider, an inner ConstraintLayout, a list
 * and a button, all looked up by id and passed to the superclass. The outer root is kept in a
 * private field. Nothing is data bound, so the dirty flag and invalidateAll only drive the rebind
 * scheduling of the base class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import app.di.ResourceIds;

public class HomeScreenBinding4 extends MaterialButtonPagerBinding  {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ResourceIds.pager, 1);
        VIEW_IDS.put(ResourceIds.pagerImage, 2);
        VIEW_IDS.put(ResourceIds.pagerDivider, 3);
        // This rootLayout id is a nested layout in slot 4, distinct from the root view that
        // mapBindings places in slot 0.
        VIEW_IDS.put(ResourceIds.rootLayout, 4);
        VIEW_IDS.put(ResourceIds.recyclerView, 5);
        VIEW_IDS.put(ResourceIds.button, 6);
    }
    // pending-change flags; all bits set until the first invalidateAll()
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public HomeScreenBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }
    private HomeScreenBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered by the superclass signature: the button from slot 6 is first and
        // the pager from slot 1 is last. Changing the slot map therefore requires updating these
        // indexes too.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[6]
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[5]
            , (View) bindings[3]
            , (ViewPager2) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // There are no expressions to evaluate, so executing bindings only marks the
                // binding as up to date.
                this.dirtyFlags = 0;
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
                this.dirtyFlags = 0x1L;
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
