/*
 * Gives typed access to a pager screen's two buttons, container, image, list and ViewPager2 for
 * subclasses and callers. It has no binding logic of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

public abstract class PagerBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final MaterialButton firstButton;
    @NonNull
    public final MaterialButton secondButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final ViewPager2 pager;
    /**
     * Stores the views in the given order after the base constructor receives the component, root
     * and local field count. The two MaterialButton parameters can be swapped without a compile
     * error, so subclasses must match this order.
     */
    protected PagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton firstButton
        , MaterialButton secondButton
        , ConstraintLayout container
        , ImageView imageView
        , RecyclerView listView
        , ViewPager2 pager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.container = container;
        this.imageView = imageView;
        this.listView = listView;
        this.pager = pager;
    }
}
