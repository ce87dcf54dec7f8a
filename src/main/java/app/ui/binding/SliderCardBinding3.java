/*
 * Holds typed references to a card layout's views: a LinearLayout, a ConstraintLayout, a CardView,
 * an ImageView, a SliderView and three TextViews. The class is abstract. A subclass builds it by
 * passing each view through the protected constructor, and the fields stay fixed after that.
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

public abstract class SliderCardBinding3 extends ViewDataBinding {

    @NonNull
    public final LinearLayout linearRoot;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final SliderView sliderView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    /**
     * The subclass must pass views in this order. titleText, subtitleText and valueText share a
     * type, so swapping two of them would compile and mislabel the text views.
     */
    protected SliderCardBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                 @NonNull LinearLayout linearRoot,
                                 @NonNull ConstraintLayout contentLayout, @NonNull CardView cardView,
                                 @NonNull ImageView imageView, @NonNull SliderView sliderView,
                                 @NonNull TextView titleText, @NonNull TextView subtitleText,
                                 @NonNull TextView valueText) {
        // Hands the component, root and observed-field count to ViewDataBinding before storing the
        // views.
        super(_bindingComponent, _root, _localFieldCount);
        this.linearRoot = linearRoot;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.imageView = imageView;
        this.sliderView = sliderView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
}
