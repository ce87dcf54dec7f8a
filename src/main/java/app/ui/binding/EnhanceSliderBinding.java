/*
 * Abstract holder for the views of the enhance slider screen: three layouts, four images, two
 * Lottie animations, three labels, the slider widget and an included item-button binding. A
 * subclass finds these in the inflated layout and passes them in declaration order. The
 * constructor forwards the root to ViewDataBinding and stores each reference once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elrino.artimindchatbox.widget.EnhanceSliderView;

public abstract class EnhanceSliderBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final ImageView imageFour;
    /**
     * A nested binding, not a view, so its own views are reached through its fields.
     */
    @NonNull
    public final ItemButtonBinding includedLayout;
    @NonNull
    public final LottieAnimationView firstAnimation;
    @NonNull
    public final LottieAnimationView secondAnimation;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    /**
     * The app's slider widget, the only view of its type in this binding.
     */
    @NonNull
    public final EnhanceSliderView sliderView;

    /**
     * Same-typed runs still compile when swapped: four ImageViews, two animations, three TextViews
     * and two ConstraintLayouts. The argument order in every subclass must therefore match this
     * list exactly.
     */
    protected EnhanceSliderBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout containerLayout
            , ConstraintLayout topLayout
            , ConstraintLayout bottomLayout
            , ImageView imageOne
            , ImageView imageTwo
            , ImageView imageThree
            , ImageView imageFour
            , ItemButtonBinding includedLayout
            , LottieAnimationView firstAnimation
            , LottieAnimationView secondAnimation
            , TextView labelOne
            , TextView labelTwo
            , TextView labelThree
            , EnhanceSliderView sliderView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.includedLayout = includedLayout;
        this.firstAnimation = firstAnimation;
        this.secondAnimation = secondAnimation;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.sliderView = sliderView;
    }
}
