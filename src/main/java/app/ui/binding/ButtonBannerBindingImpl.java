/*
 * Binds an inflated layout's views to a DialogActionBinding that has no variables or expressions.
 * The constructor runs mapBindings over the root to fill an 11-slot array, using sViewsWithIds to
 * place each view that has an id in its slot. It then passes the slots to the superclass in that
 * class's parameter order and marks the binding dirty. mDirtyFlags is the only state:
 * invalidateAll() sets it and schedules a rebind, executeBindings() clears it, and
 * hasPendingBindings() reads it, each under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import app.di.ResourceIds;

public class ButtonBannerBindingImpl extends DialogActionBinding {

    /**
     * No included layouts, so mapBindings gets null for its include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root and needs no entry,
     * so the listed slots run from 1 to 10.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds.imageView1, 1);
        sViewsWithIds.put(ResourceIds.constraintLayout1, 2);
        sViewsWithIds.put(ResourceIds.lottieView1, 3);
        sViewsWithIds.put(ResourceIds.imageView2, 4);
        sViewsWithIds.put(ResourceIds.group, 5);
        sViewsWithIds.put(ResourceIds.lottieView2, 6);
        sViewsWithIds.put(ResourceIds.textView1, 7);
        sViewsWithIds.put(ResourceIds.textView2, 8);
        sViewsWithIds.put(ResourceIds.textView3, 9);
        sViewsWithIds.put(ResourceIds.materialButton, 10);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts as -1, with every bit set, so the binding reads as pending until executeBindings() clears it.
     */
    private long mDirtyFlags = -1;

    public ButtonBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 must stay one above the highest slot in sViewsWithIds; a smaller count
        // would make the read of bindings[10] in the next constructor go past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ButtonBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass's parameter order, not slot order. For example, the
        // MaterialButton at slot 10 comes first and the three TextViews follow as slots 9, 8 and
        // 7. The 0 is the number of observed local fields, which fits onFieldChange never handling
        // one.
        super(bindingComponent, root, 0, (MaterialButton) bindings[10], (ConstraintLayout) bindings[2], (Group) bindings[5], (ImageView) bindings[1], (ImageView) bindings[4], (LottieAnimationView) bindings[3], (LottieAnimationView) bindings[6], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[7]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears any tag on the root view before setRootTag ties the root to this binding.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // invalidateAll() sets the flag to 1, so a new binding always starts with pending work.
        invalidateAll();
    }

    /**
     * With no expressions to apply to views, running the bindings only clears the dirty state.
     */
    @Override
    protected void executeBindings() {
        // Every access to mDirtyFlags holds this lock, so hasPendingBindings() sees writes made by executeBindings() and invalidateAll().
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings for a later pass instead of running it now, so
        // several invalidations in a row lead to one pass.
        requestRebind();
    }

    /**
     * Returns false for every variable id, so no variable is ever accepted.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    /**
     * No observed fields are registered, so no field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
