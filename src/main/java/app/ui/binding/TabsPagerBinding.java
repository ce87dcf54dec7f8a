/*
 * Holds references to twelve views of one screen, among them a TabLayout, a ViewPager2, a
 * RecyclerView, a card and several text views, each final and set once. There is no inflate
 * method, so instances come only from a subclass that has found the views and passes them to the
 * protected constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class TabsPagerBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView badgeView;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final ViewPager2 pager;

    /**
     * Five parameters in a row are TextViews, so type checking cannot catch a swapped argument.
     * Position alone decides whether a view becomes titleView, subtitleView, priceView, badgeView
     * or hintView.
     */
    protected TabsPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button actionButton, CardView cardView, ImageView imageView,
            LinearLayout contentLayout, RecyclerView listView,
            com.google.android.material.tabs.TabLayout tabLayout, TextView titleView,
            TextView subtitleView, TextView priceView, TextView badgeView, TextView hintView,
            ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.badgeView = badgeView;
        this.hintView = hintView;
        this.pager = pager;
    }
}
