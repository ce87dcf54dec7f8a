/*
 * Binds a screen layout with a header, a TabLayout with two tabs, a ViewPager2, a scroll area, a
 * list section and a Lottie animation. The layout also includes layout_banner_countdown as a child
 * binding. mapBindings fills 19 slots with the root, the include and seventeen id-tagged views,
 * and the private constructor passes them to HomeScreenBinding7. Invalidation, the pending check
 * and the rebind pass then treat this binding and countdownInclude together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di.ResourceIds;
import app.di.LayoutIds;

public class TabPagerBindingImpl extends HomeScreenBinding7  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The size 19 must match the slot count passed to mapBindings.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // The include lives inside the root at slot 0, and its binding is stored in slot 1. It
        // reaches the superclass as the AbstractCardInfoBinding argument, read back as
        // countdownInclude.
        includes.setIncludes(0, new String[] {"layout_banner_countdown"}, new int[] {1}, new int[] {LayoutIds.layout_banner_countdown});
        viewsWithIds = new SparseIntArray();
        // Ids take slots 2 to 18, after the root and the include. For example, tabPagerAnimation
        // maps to slot 18 and is passed as the LottieAnimationView.
        viewsWithIds.put(ResourceIds.tabPagerHeaderLayout, 2);
        viewsWithIds.put(ResourceIds.tabPagerHeaderImage, 3);
        viewsWithIds.put(ResourceIds.tabPagerTitle, 4);
        viewsWithIds.put(ResourceIds.tabPagerTabs, 5);
        viewsWithIds.put(ResourceIds.tabPagerFirstTab, 6);
        viewsWithIds.put(ResourceIds.tabPagerSecondTab, 7);
        viewsWithIds.put(ResourceIds.tabPagerScroll, 8);
        viewsWithIds.put(ResourceIds.tabPagerScrollContent, 9);
        viewsWithIds.put(ResourceIds.tabPagerPager, 10);
        viewsWithIds.put(ResourceIds.tabPagerPagerLayout, 11);
        viewsWithIds.put(ResourceIds.tabPagerDivider, 12);
        viewsWithIds.put(ResourceIds.tabPagerListLayout, 13);
        viewsWithIds.put(ResourceIds.tabPagerListTitle, 14);
        viewsWithIds.put(ResourceIds.tabPagerListImage, 15);
        viewsWithIds.put(ResourceIds.tabPagerList, 16);
        viewsWithIds.put(ResourceIds.tabPagerTopLayout, 17);
        viewsWithIds.put(ResourceIds.tabPagerAnimation, 18);
    }

    public TabPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 19 slots: root, include and seventeen ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
    }
    private TabPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass reserves one observable slot, as in the other layout here that includes a
        // child. Slot 0, the root, is passed as the fifth view argument, not the first.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ScrollView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (AbstractCardInfoBinding) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (com.google.android.material.tabs.TabItem) bindings[6]
            , (com.google.android.material.tabs.TabItem) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[12]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        // This runs after super has assigned bodyLayout, and it clears that view's tag.
        this.bodyLayout.setTag(null);
        // The included banner is registered as a contained binding, so the base class forwards its
        // rebind requests to this parent.
        setContainedBinding(this.countdownInclude);
        setRootTag(root);
        // This sets the own flag, invalidates the include and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only nonzero matters, because executeBindings resets the flag to 0 and
                // hasPendingBindings tests it against 0.
                dirtyFlags = 0x2L;
        }
        // A full invalidation must also reach the included banner, or its views would not be
        // refreshed.
        countdownInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for the whole screen, even when the own
        // flag is 0.
        if (countdownInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // The include's own pending bindings run after the own flag is cleared. This binding sets
        // no views itself.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.countdownInclude);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never triggers a rebind.
        return false;
    }
}
