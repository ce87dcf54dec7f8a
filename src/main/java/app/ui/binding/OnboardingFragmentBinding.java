/*
 * Declares the typed fields of the onboarding screen and the factory that inflates it. Subclasses
 * such as HomeScreenBinding8 pass in every view once, through the protected constructor, and the
 * fields are final after that. The inflate overloads inflate fragment_onboarding without a parent
 * and return the binding the framework creates for it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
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

import app.di.LayoutIds;

public abstract class OnboardingFragmentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final ConstraintLayout buttonLayout;
    @NonNull
    public final TextView buttonText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final View overlayView;
    /**
     * The root view of the layout, which subclasses read to clear its tag.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final RecyclerView tipRecyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ImageView startImage;
    @NonNull
    public final ImageView endImage;

    /**
     * Parameter order differs from field declaration order, so subclasses must pass views
     * positionally in this order. localFieldCount sizes the observed-field tracking in the
     * superclass.
     */
    protected OnboardingFragmentBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout bottomLayout, ConstraintLayout headerLayout, ScrollView scrollView, ConstraintLayout itemLayout, ConstraintLayout rootLayout, ConstraintLayout buttonLayout, ConstraintLayout footerLayout, ImageView startImage, ImageView endImage, View dividerView, LottieAnimationView animationView, RecyclerView tipRecyclerView, LinearLayout infoLayout, TextView titleText, TextView subtitleText, TextView hintText, TextView buttonText, View overlayView, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.bottomLayout = bottomLayout;
        this.buttonLayout = buttonLayout;
        this.buttonText = buttonText;
        this.dividerView = dividerView;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.hintText = hintText;
        this.infoLayout = infoLayout;
        this.itemLayout = itemLayout;
        this.overlayView = overlayView;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.subtitleText = subtitleText;
        this.tipRecyclerView = tipRecyclerView;
        this.titleText = titleText;
        this.viewPager = viewPager;
        this.animationView = animationView;
        this.startImage = startImage;
        this.endImage = endImage;
    }

    @NonNull
    public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the application-wide default binding component set in DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The parent is null and attachToParent is false, so the root is returned detached and no
        // parent layout params are applied. The cast assumes the framework maps this layout to an
        // OnboardingFragmentBinding subclass.
        return (OnboardingFragmentBinding)inflateInternal(inflater, LayoutIds.fragment_onboarding, null, false, bindingComponent);
    }
}
