/*
 * Builds the concrete binding for the home screen layout, which has no variables or observed
 * fields. The public constructor maps 23 slots, 20 of them by view id through the static table.
 * The private constructor casts the slots into the fields of AbstractMainBinding and wraps two
 * included plain layouts with their own bind methods. The dirty flag is the only rebinding state:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is non-zero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.di.ResourceIds;

public class HomeScreenBinding extends AbstractMainBinding {
    /**
     * Null because no included data binding layouts exist; the two included layouts are bound by
     * hand in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;
    /**
     * Null when slot 2 is empty. This binding is kept only in this class and is not passed to the
     * parent.
     */
    @Nullable
    private final LoadingPagerBinding includedBanner;

    public HomeScreenBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Slots not found in the inflated tree stay null; the two wrapped slots are checked for
        // this, and the cast slots are passed on as they are.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 23, includes, viewsWithIds));
    }

    private HomeScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 3 is wrapped with ButtonLayoutBinding.bind, and slot 2 below with
        // LoadingPagerBinding.bind, but only when mapBindings found that view. A layout without
        // them yields a null field instead of a failure inside bind.
        super(bindingComponent, view, 0, (AppBarLayout) bindings[4], (TextView) bindings[17],
              (ConstraintLayout) bindings[8], (CollapsingToolbarLayout) bindings[5], (ConstraintLayout) bindings[14], (FrameLayout) bindings[1],
              bindings[3] != null ? ButtonLayoutBinding.bind((View) bindings[3]) : null, (ImageView) bindings[22], (ImageView) bindings[7],
              (ImageView) bindings[15], (ImageView) bindings[19], (LottieAnimationView) bindings[21], (DotsIndicator) bindings[10],
              (FrameLayout) bindings[20], (ConstraintLayout) bindings[0], (LinearLayout) bindings[18], (RecyclerView) bindings[12],
              (RecyclerView) bindings[11], (TextView) bindings[16], (ConstraintLayout) bindings[6], (ViewPager2) bindings[9],
              (ViewPager2) bindings[13]);
        // Clears the tags that mapBindings read while placing these views, now that they are
        // assigned to fields.
        this.fragmentContainer.setTag(null);
        this.bottomLayout.setTag(null);
        this.includedBanner = bindings[2] != null ? LoadingPagerBinding.bind((View) bindings[2]) : null;
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        // Slots 0 to 2 have no entry here, so mapBindings places them without an id; the ids below
        // fill slots 3 to 22, one each.
        viewsWithIds.put(ResourceIds.activity_home_fragment_container, 3);
        viewsWithIds.put(ResourceIds.ad, 4);
        viewsWithIds.put(ResourceIds.app_bar_home, 5);
        viewsWithIds.put(ResourceIds.backButton, 6);
        viewsWithIds.put(ResourceIds.btnGallery, 7);
        viewsWithIds.put(ResourceIds.btnNext, 8);
        viewsWithIds.put(ResourceIds.category, 9);
        viewsWithIds.put(ResourceIds.category2, 10);
        viewsWithIds.put(ResourceIds.clSearch, 11);
        viewsWithIds.put(ResourceIds.clWastedResultsTools, 12);
        viewsWithIds.put(ResourceIds.clickable, 13);
        viewsWithIds.put(ResourceIds.coli_layout_right_bottom, 14);
        viewsWithIds.put(ResourceIds.content, 15);
        viewsWithIds.put(ResourceIds.explore_recycler_view, 16);
        viewsWithIds.put(ResourceIds.frameLayout, 17);
        viewsWithIds.put(ResourceIds.ivFavorites, 18);
        viewsWithIds.put(ResourceIds.ivRecentResults, 19);
        viewsWithIds.put(ResourceIds.jsonLottie, 20);
        viewsWithIds.put(ResourceIds.linear_for_category, 21);
        viewsWithIds.put(ResourceIds.nestedScroll, 22);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for every id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
