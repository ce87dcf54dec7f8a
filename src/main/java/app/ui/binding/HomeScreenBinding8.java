/*
 * Connects the onboarding view tree to the nineteen public fields of OnboardingFragmentBinding.
 * viewsWithIds gives eighteen child ids the slots 1 to 18. mapBindings fills a 19-slot array that
 * includes the root at slot 0, and the private constructor passes each slot, cast, to the
 * superclass. The layout has no variables or observed fields, so the class only tracks whether a
 * rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

import app.di.ResourceIds;

public class HomeScreenBinding8 extends OnboardingFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The slot numbers here are the indexes the private constructor reads. Renumbering an entry
     * without changing the matching cast puts a view into the wrong field, or fails the cast.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * -1L sets all bits, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        SparseIntArray ids = new SparseIntArray();
        viewsWithIds = ids;
        ids.put(ResourceIds.onboardingHeaderLayout, 1);
        ids.put(ResourceIds.onboardingStartImage, 2);
        ids.put(ResourceIds.onboardingHintText, 3);
        ids.put(ResourceIds.onboardingInfoLayout, 4);
        ids.put(ResourceIds.onboardingTitleText, 5);
        ids.put(ResourceIds.onboardingSubtitleText, 6);
        ids.put(ResourceIds.onboardingScrollView, 7);
        ids.put(ResourceIds.onboardingItemLayout, 8);
        ids.put(ResourceIds.onboardingViewPager, 9);
        ids.put(ResourceIds.onboardingButtonLayout, 10);
        ids.put(ResourceIds.onboardingOverlayView, 11);
        ids.put(ResourceIds.onboardingFooterLayout, 12);
        ids.put(ResourceIds.onboardingButtonText, 13);
        ids.put(ResourceIds.onboardingEndImage, 14);
        ids.put(ResourceIds.onboardingTipRecyclerView, 15);
        ids.put(ResourceIds.onboardingDividerView, 16);
        ids.put(ResourceIds.onboardingBottomLayout, 17);
        ids.put(ResourceIds.onboardingAnimationView, 18);
    }

    public HomeScreenBinding8(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 19 = root slot 0 + ids 1..18; a missing id leaves its slot null, which the @NonNull
        // superclass fields do not guard against.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewsWithIds));
    }

    private HomeScreenBinding8(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For example,
        // bottomLayout is slot 17 and headerLayout slot 1, and the fifth argument, slot 0, is the
        // root that becomes rootLayout.
        super(bindingComponent, root, 0,
                        (ConstraintLayout) bindings[17],
                        (ConstraintLayout) bindings[1],
                        (ScrollView) bindings[7],
                        (ConstraintLayout) bindings[8],
                        (ConstraintLayout) bindings[0],
                        (ConstraintLayout) bindings[10],
                        (ConstraintLayout) bindings[12],
                        (ImageView) bindings[2],
                        (ImageView) bindings[14],
                        (View) bindings[16],
                        (LottieAnimationView) bindings[18],
                        (RecyclerView) bindings[15],
                        (LinearLayout) bindings[4],
                        (TextView) bindings[5],
                        (TextView) bindings[6],
                        (TextView) bindings[3],
                        (TextView) bindings[13],
                        (View) bindings[11],
                        (ViewPager2) bindings[9]);
        // rootLayout is the inherited field that holds slot 0. Clearing its tag removes the layout
        // marker, and setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate; clearing the mask is all a rebind does here.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Updates all bindings as needed
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables exist in this layout, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
