/*
 * Holds the views of a layout that combines a material button, an image, a recycler view, a view
 * pager, a divider and its root constraint layout. Each is a public final field set once by the
 * protected constructor, which forwards the component, root view and localFieldCount to
 * ViewDataBinding. A concrete binding must pass the views in the constructor's parameter order,
 * where the button comes before the root layout.
 */
package app.ui.binding;

import android.view.View;

public abstract class MaterialButtonPagerBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton button;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageView;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final android.view.View divider;

    @androidx.annotation.NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;

    protected MaterialButtonPagerBinding(Object component, View view, int localFieldCount,
            com.google.android.material.button.MaterialButton button,
            androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            android.widget.ImageView imageView,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.view.View divider,
            androidx.viewpager2.widget.ViewPager2 pager) {
        super(component, view, localFieldCount);
        this.button = button;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.pager = pager;
    }

}
