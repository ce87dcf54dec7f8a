/*
 * Holds typed references to the views of the home_screen layout as public final fields. These
 * cover ConstraintLayouts, a ScrollView, two ImageViews, a Lottie animation, a RecyclerView, a
 * TabLayout with two TabItems, two TextViews, a divider View and a ViewPager2, plus one nested
 * binding. The class is abstract, and a subclass completes it by passing every view into the
 * protected constructor in a fixed parameter order. inflate loads the layout detached, with no
 * parent, and returns it typed as this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import app.di.LayoutIds;

public abstract class HomeScreenBinding7 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ConstraintLayout bannerLayout;

    @NonNull
    public final ImageView logoView;

    @NonNull
    public final ImageView closeView;

    /**
     * Unlike the other fields, this one is the binding object of an included layout, not a View,
     * so the included layout's own views are reached through its fields.
     */
    @NonNull
    public final AbstractCardInfoBinding countdownInclude;

    @NonNull
    public final LottieAnimationView animationView;

    /**
     * A plain reference; any adapter or layout manager for this list must be set by the caller.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TabItem firstTabItem;

    @NonNull
    public final TabItem secondTabItem;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View divider;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The parameter order is fixed and must match what the subclass passes. Six parameters are
     * ConstraintLayouts, so two swapped arguments would still compile and silently bind the wrong
     * containers to these fields.
     */
    protected HomeScreenBinding7(Object _bindingComponent, View _root, int _localFieldCount,
                                 @NonNull ConstraintLayout rootLayout,
                                 @NonNull ConstraintLayout contentLayout, @NonNull ScrollView scrollView,
                                 @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout bodyLayout,
                                 @NonNull ConstraintLayout footerLayout,
                                 @NonNull ConstraintLayout bannerLayout, @NonNull ImageView logoView,
                                 @NonNull ImageView closeView, @NonNull AbstractCardInfoBinding countdownInclude,
                                 @NonNull LottieAnimationView animationView,
                                 @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout,
                                 @NonNull TabItem firstTabItem, @NonNull TabItem secondTabItem,
                                 @NonNull TextView titleText, @NonNull TextView subtitleText,
                                 @NonNull View divider, @NonNull ViewPager2 viewPager) {
        // Hands the component, root and observed-field count to ViewDataBinding before any field
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.bannerLayout = bannerLayout;
        this.logoView = logoView;
        this.closeView = closeView;
        this.countdownInclude = countdownInclude;
        this.animationView = animationView;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.firstTabItem = firstTabItem;
        this.secondTabItem = secondTabItem;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.viewPager = viewPager;
    }

    /**
     * Delegates to the two-argument overload, passing the component from
     * androidx.databinding.DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static HomeScreenBinding7 inflate(@NonNull LayoutInflater inflater) {
        // Fetches the default component so callers of the one-argument form need not pass one.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates LayoutIds.home_screen with no parent and attachToRoot false, so the caller must
     * attach getRoot() to a container. The component goes through to inflateInternal, whose result
     * is returned typed as HomeScreenBinding7.
     */
    @Deprecated
    @NonNull
    public static HomeScreenBinding7 inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.home_screen, null, false, component);
    }
}
