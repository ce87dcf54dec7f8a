/*
 * Binds a constraint layout that has a Group, four texts and three included item_sub_onboard
 * layouts, each with its own RadioItemBinding. The include table makes mapBindings build child
 * bindings for slots 1 to 3, while ids fill slots 4 to 8. Rebinding, pending checks and
 * invalidation are all forwarded to the three child bindings, so their state follows this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import app.di.LayoutIds;
import app.di.ResourceIds;

public class OnboardingTipsBinding extends ConstraintGroupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags = -1L;

    static {
        // Sized to 9, the same slot count later passed to mapBindings.
        androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        includedLayouts = includes;
        // Index 0 means the includes sit directly under the root. Slots 1, 2 and 3 receive
        // bindings for the three copies of item_sub_onboard, matched by tag name and layout id.
        includes.setIncludes(0, new String[]{"item_sub_onboard", "item_sub_onboard", "item_sub_onboard"}, new int[]{1,2,3}, new int[]{LayoutIds.item_sub_onboard, LayoutIds.item_sub_onboard, LayoutIds.item_sub_onboard});

        SparseIntArray ids = new SparseIntArray();
        viewsWithIds = ids;
        ids.put(ResourceIds.onboardingTipsGroup, 4);
        ids.put(ResourceIds.onboardingTipsFirstText, 5);
        ids.put(ResourceIds.onboardingTipsSecondText, 6);
        ids.put(ResourceIds.onboardingTipsThirdText, 7);
        ids.put(ResourceIds.onboardingTipsFourthText, 8);
    }

    public OnboardingTipsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0, three included bindings at 1 to 3, and five ids at 4 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }

    private OnboardingTipsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 declares three local fields, one for each included binding. The included bindings
        // go in reverse slot order (3, 2, 1), and the texts in the order 7, 8, 5, 6.
        super(bindingComponent, root, 3, (androidx.constraintlayout.widget.ConstraintLayout)bindings[0], (Group) bindings[4], (RadioItemBinding) bindings[3], (RadioItemBinding) bindings[2], (RadioItemBinding) bindings[1], (android.widget.TextView)bindings[7], (android.widget.TextView)bindings[8], (android.widget.TextView)bindings[5], (android.widget.TextView)bindings[6]);
        this.rootLayout.setTag(null);
        // Registers each child binding as contained, so it follows this binding's lifecycle owner.
        this.setContainedBinding(this.firstItem);
        this.setContainedBinding(this.secondItem);
        this.setContainedBinding(this.thirdItem);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

        // Runs any pending work in each child. Without this, the included layouts would never
        // rebind, because this class binds nothing itself.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.thirdItem);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.secondItem);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.firstItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Reports true as soon as this binding or any of its children is dirty. Children are
        // checked only when this mask is 0.
        if (this.thirdItem.hasPendingBindings()) {
            return true;
        } else if (this.secondItem.hasPendingBindings()) {
            return true;
        } else {
            return this.firstItem.hasPendingBindings();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8L sets bit 3, above bits 0 to 2, which go to the three local fields. Each child is
            // invalidated before the rebind request so that the forwarded executeBindings finds it
            // pending.
            this.dirtyFlags = 8L;
        }

        this.thirdItem.invalidateAll();
        this.secondItem.invalidateAll();
        this.firstItem.invalidateAll();
        this.requestRebind();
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
