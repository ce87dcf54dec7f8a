/*
 * Binds the home screen's views, including one included layout, to a HomeScreenBinding6. The
 * constructor fills a 19-slot array with mapBindings. sIncludes routes the included layout into
 * slot 1 as a binding, and sViewsWithIds places the other views with ids in slots 2 to 18. Unlike
 * the plain view bindings, this class owns a nested binding, bannerLayout, and forwards work to
 * it: invalidateAll() invalidates it, executeBindings() runs it, and hasPendingBindings() counts
 * its pending state. mDirtyFlags holds only this class's own dirty state, under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import app.di.LayoutIds;
import app.di.ResourceIds;

public class HomeScreenBindingImpl extends HomeScreenBinding6 {

    /**
     * The size 19 matches the bindings array. The include entry is registered on slot 0, the root,
     * and places the layout_banner_countdown include at slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);
    static {
        sIncludes.setIncludes(0, new String[] {"layout_banner_countdown"}, new int[] {1}, new int[] {LayoutIds.layout_banner_countdown});
    }
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only slots 2 to 18 come from view ids; slots 0 and 1 are filled by the root and the
        // include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.constraintLayout2, 2);
        sViewsWithIds.put(ResourceIds.imageView3, 3);
        sViewsWithIds.put(ResourceIds.textView4, 4);
        sViewsWithIds.put(ResourceIds.tabLayout, 5);
        sViewsWithIds.put(ResourceIds.tabItem1, 6);
        sViewsWithIds.put(ResourceIds.tabItem2, 7);
        sViewsWithIds.put(ResourceIds.scrollView, 8);
        sViewsWithIds.put(ResourceIds.constraintLayout3, 9);
        sViewsWithIds.put(ResourceIds.viewPager1, 10);
        sViewsWithIds.put(ResourceIds.constraintLayout4, 11);
        sViewsWithIds.put(ResourceIds.view, 12);
        sViewsWithIds.put(ResourceIds.constraintLayout5, 13);
        sViewsWithIds.put(ResourceIds.textView5, 14);
        sViewsWithIds.put(ResourceIds.imageView4, 15);
        sViewsWithIds.put(ResourceIds.recyclerView, 16);
        sViewsWithIds.put(ResourceIds.constraintLayout6, 17);
        sViewsWithIds.put(ResourceIds.lottieView3, 18);
    }
    private long mDirtyFlags = -1;

    public HomeScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 19 must exceed every slot used, here at most 18, or reading bindings[18] in
        // the next constructor would go past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private HomeScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local field, unlike the other bindings here. Slot 0, the root, is passed as the
        // fifth view, and slot 1 arrives as an AbstractCardInfoBinding rather than a view.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[17], (ConstraintLayout) bindings[2], (ScrollView) bindings[8], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[13], (ImageView) bindings[3], (ImageView) bindings[15], (AbstractCardInfoBinding) bindings[1], (LottieAnimationView) bindings[18], (RecyclerView) bindings[16], (TabLayout) bindings[5], (TabItem) bindings[6], (TabItem) bindings[7], (TextView) bindings[4], (TextView) bindings[14], (View) bindings[12], (ViewPager2) bindings[10]);
        // Clears the tag on a superclass view before setRootTag ties the root to this binding.
        this.emptyLayout.setTag(null);
        // Registers the nested binding as contained by this one, so settings made on this binding,
        // such as the lifecycle owner, pass down to it.
        this.setContainedBinding(this.bannerLayout);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The own flag is cleared inside the lock before the nested pass runs. An invalidateAll()
        // that arrives during the nested pass therefore still leaves this binding dirty.
        ViewDataBinding.executeBindingsOn(this.bannerLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, so callers see the pair as
        // dirty until both are clear.
        if (this.bannerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as dirty in hasPendingBindings(). This class uses 2 where the single-field
            // bindings use 1.
            mDirtyFlags = 2L;
        }
        // The include is invalidated too, so its hasPendingBindings() also reports pending.
        this.bannerLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns false for every variable id, so no variable is ever stored.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }

    /**
     * No observed fields exist, so no field change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
