/*
 * Holds typed references to a pager screen's parts as public final fields. These are a
 * ConstraintLayout root, a LinearLayout, a TextView, six plain View dividers, a progress
 * indicator, a CustomViewPager, and two nested binding objects for included layouts. A concrete
 * subclass supplies all of them through the protected constructor. That constructor forwards the
 * root view and field count to ViewDataBinding and stores each reference.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.widget.CustomViewPager;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class AbstractMainPagerBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout tabBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View separatorOne;

    @NonNull
    public final View separatorTwo;

    @NonNull
    public final View separatorThree;

    @NonNull
    public final View separatorFour;

    @NonNull
    public final View separatorFive;

    /**
     * Holds a binding object rather than a view, so the included layout's own views are reached
     * through this object's fields.
     */
    @NonNull
    public final NativeAdBinding2 includedToolbar;

    @NonNull
    public final NativeAdBinding4 includedHeader;

    @NonNull
    public final LinearProgressIndicator loadingIndicator;

    @NonNull
    public final CustomViewPager contentPager;

    /**
     * Six of the parameters are plain View, so passing them in the wrong order compiles without
     * error and silently swaps which divider each field refers to.
     */
    protected AbstractMainPagerBinding(Object component, View view, int localFieldCount,
            ConstraintLayout rootLayout, LinearLayout tabBar, TextView titleText, View topDivider,
            View separatorOne, View separatorTwo, View separatorThree, View separatorFour, View separatorFive,
            NativeAdBinding2 includedToolbar, NativeAdBinding4 includedHeader,
            LinearProgressIndicator loadingIndicator, CustomViewPager contentPager) {
        super(component, view, localFieldCount);

        this.rootLayout = rootLayout;
        this.tabBar = tabBar;
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.separatorOne = separatorOne;
        this.separatorTwo = separatorTwo;

        this.separatorThree = separatorThree;
        this.separatorFour = separatorFour;
        this.separatorFive = separatorFive;
        this.includedToolbar = includedToolbar;
        this.includedHeader = includedHeader;
        this.loadingIndicator = loadingIndicator;
        this.contentPager = contentPager;
    }
}
