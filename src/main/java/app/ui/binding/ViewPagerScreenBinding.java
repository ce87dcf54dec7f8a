/*
 * Holds typed references to a pager screen's views, set once by the constructor and exposed as
 * public final fields. There are no inflate methods, so instances come only from a concrete
 * subclass that locates the views and passes them up. The fields cover three ConstraintLayouts,
 * two FrameLayouts, five ImageViews, four LinearLayouts, ten labels, three plain View fields, a
 * RecyclerView and a ViewPager2. Nothing here sets their contents or connects the list or pager to
 * data.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ViewPagerScreenBinding extends ViewDataBinding {
    // Fields
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    /**
     * Typed as View, so any view class in the layout fits; callers get only View methods without a
     * cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final FrameLayout leftFrame;
    @NonNull
    public final FrameLayout rightFrame;
    /**
     * A RecyclerView distinct from the ViewPager2 held in pager.
     */
    @NonNull
    public final RecyclerView pagerList;
    @NonNull
    public final LinearLayout optionLayout;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final View topDivider;
    @NonNull
    public final LinearLayout sideLayout;
    @NonNull
    public final ImageView imageFour;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final ImageView imageFive;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final TextView labelFive;
    @NonNull
    public final TextView labelSix;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TextView labelSeven;
    @NonNull
    public final TextView labelEight;
    @NonNull
    public final TextView labelNine;
    @NonNull
    public final TextView labelTen;

    // Constructor
    protected ViewPagerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout headerLayout,
            ConstraintLayout contentLayout,
            ConstraintLayout footerLayout,
            View divider,
            FrameLayout leftFrame,
            FrameLayout rightFrame,
            ImageView imageOne,
            ImageView imageTwo,
            ImageView imageThree,
            ImageView imageFour,
            ImageView imageFive,
            LinearLayout optionLayout,
            LinearLayout detailLayout,
            LinearLayout sideLayout,
            LinearLayout tagLayout,
            RecyclerView pagerList,
            View topDivider,
            View bottomDivider,
            TextView labelOne,
            TextView labelTwo,
            TextView labelThree,
            TextView labelFour,
            TextView labelFive,
            TextView labelSix,
            TextView labelSeven,
            TextView labelEight,
            TextView labelNine,
            TextView labelTen,
            ViewPager2 pager) {
        // _localFieldCount is passed unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        // Parameters are grouped by type rather than in field order: the three ConstraintLayouts
        // and the first View, then frames, images, linear layouts, the RecyclerView, the two other
        // Views, the labels, and the pager last. Within a group the arguments share a type, so
        // passing labelTwo's view as labelOne compiles but binds the wrong view.
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.divider = divider;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.optionLayout = optionLayout;
        this.detailLayout = detailLayout;
        this.sideLayout = sideLayout;
        this.tagLayout = tagLayout;
        this.pagerList = pagerList;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.pager = pager;
    }
}
