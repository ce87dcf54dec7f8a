/*
 * Abstract holder for a list screen's views: root and frame layouts, an image, two RecyclerViews,
 * a relative panel, two text views and a nested card binding. The subclass passes these in
 * declaration order, and the constructor stores each in a final field after handing the root to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ImageView imageView;
    /**
     * A nested binding, not a view, so its child views are reached through its own fields.
     */
    @NonNull
    public final AbstractCardInfoBinding includedLayout;
    @NonNull
    public final RecyclerView firstRecyclerView;
    @NonNull
    public final RecyclerView secondRecyclerView;
    @NonNull
    public final RelativeLayout panelLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final TextView bodyText;

    /**
     * firstRecycler and secondRecycler share a type, so swapping them still compiles. They are
     * stored as firstRecyclerView and secondRecyclerView.
     */
    protected ListScreenBinding2(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout
            , FrameLayout frameContainer
            , ImageView imageView
            , AbstractCardInfoBinding includedLayout
            , RecyclerView firstRecycler
            , RecyclerView secondRecycler
            , RelativeLayout panelLayout
            , AppCompatTextView titleText
            , TextView bodyText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.imageView = imageView;
        this.includedLayout = includedLayout;
        this.firstRecyclerView = firstRecycler;
        this.secondRecyclerView = secondRecycler;
        this.panelLayout = panelLayout;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }
}
