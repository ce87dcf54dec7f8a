/*
 * Holds typed references to the views of a screen with an app bar, a header, two lists, two pagers
 * and a page indicator, plus a nested binding for an included toolbar layout. A concrete subclass
 * such as ScrollContentBinding finds these in the inflated tree and hands them, in parameter
 * order, to the protected constructor. That constructor passes its first three arguments to
 * ViewDataBinding and keeps each view in a public final field. Callers then read the fields
 * directly, because the class adds no binding logic of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class AppBarContentBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * This is a nested binding object rather than a view. ScrollContentBinding passes null here
     * when no view fills the toolbar include slot, so the annotation alone does not guarantee a
     * value.
     */
    @NonNull
    public final ButtonLayoutBinding includedToolbar;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final DotsIndicator pageIndicator;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ViewPager2 firstPager;

    @NonNull
    public final ViewPager2 secondPager;

    /**
     * Several parameters share a type: two RecyclerViews, two ViewPager2s, two ConstraintLayouts
     * and two TextViews. A subclass that swaps two of them still compiles but wires the wrong view
     * to a field.
     */
    protected AppBarContentBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            AppBarLayout appBar,
            TextView titleText,
            ConstraintLayout headerLayout,
            FrameLayout contentFrame,
            ButtonLayoutBinding includedToolbar,
            ImageView imageIcon,
            DotsIndicator pageIndicator,
            ConstraintLayout bottomLayout,
            RecyclerView firstList,
            RecyclerView secondList,
            TextView subtitleText,
            ViewPager2 firstPager,
            ViewPager2 secondPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.contentFrame = contentFrame;
        this.includedToolbar = includedToolbar;
        this.imageIcon = imageIcon;
        this.pageIndicator = pageIndicator;
        this.bottomLayout = bottomLayout;
        this.firstList = firstList;
        this.secondList = secondList;
        this.subtitleText = subtitleText;
        this.firstPager = firstPager;
        this.secondPager = secondPager;
    }
}
