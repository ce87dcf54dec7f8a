/*
 * Base data binding that holds nine views of a slider card, including a SliderView, as public
 * final fields. The protected constructor sets each field once from the views a subclass passes
 * in. This class adds no inflation or binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.widget.SliderView;

public abstract class SliderCardBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView badgeView;
    @NonNull
    public final SliderView slider;

    protected SliderCardBinding(Object bindingComponent, View rootView, int localFieldCount
        , LinearLayout root
        , ConstraintLayout container
        , CardView cardView
        , ImageView icon
        , TextView titleView
        , TextView subtitleView
        , TextView priceView
        , TextView badgeView
        , SliderView slider
    ) {
        // rootView goes to the base class as the binding root, while the separate root parameter
        // is stored in the public root field. The two are different parameters and need not be the
        // same view.
        super(bindingComponent, rootView, localFieldCount);
        this.root = root;
        this.container = container;
        this.cardView = cardView;
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.badgeView = badgeView;
        this.slider = slider;
    }

}
