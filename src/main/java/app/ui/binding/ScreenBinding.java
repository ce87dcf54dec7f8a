/*
 * Abstract data binding base for a screen with header and footer layouts, two guidelines, seven
 * icons, a RecyclerView, two text views and a ViewPager. A subclass resolves these from its
 * inflated layout and passes them to the constructor, which keeps each in a public final field;
 * ScreenDetailBinding does this from its mapped slots. The local field count is passed unchanged
 * to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public abstract class ScreenBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final ImageView iconFive;

    @NonNull
    public final ImageView iconSix;

    @NonNull
    public final ImageView iconSeven;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ViewPager contentPager;

    /**
     * Parameter order decides which view each field gets; with seven ImageView parameters in a
     * row, a swapped argument still compiles.
     */
    protected ScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            LinearLayout headerLayout, Guideline topGuideline,
                            Guideline bottomGuideline, ImageView iconOne, ImageView iconTwo,
                            ImageView iconThree, ImageView iconFour, ImageView iconFive,
                            ImageView iconSix, ImageView iconSeven, LinearLayout footerLayout,
                            RecyclerView itemList, TextView titleText, TextView subtitleText,
                            ViewPager contentPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.footerLayout = footerLayout;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentPager = contentPager;
    }
}
