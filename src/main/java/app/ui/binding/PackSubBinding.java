/*
 * Abstract data binding base for a pack screen, holding a name text, two images, three item card
 * bindings, three row layouts, a SliderView and eight labels as public final fields. The three
 * option fields are child bindings rather than views, so a subclass must register them as
 * contained and forward invalidation and execution to them, as PackSubSplashBinding does. The
 * constructor only stores what it receives and passes the binding component, root and local field
 * count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.widget.SliderView;

public abstract class PackSubBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView primaryImage;

    @NonNull
    public final ImageView secondaryImage;

    /**
     * The binding of an included layout, not a view; its own views are reached through it.
     */
    @NonNull
    public final ItemCardBinding optionOne;

    @NonNull
    public final ItemCardBinding optionTwo;

    @NonNull
    public final ItemCardBinding optionThree;

    @NonNull
    public final LinearLayout rowOne;

    @NonNull
    public final LinearLayout rowTwo;

    @NonNull
    public final LinearLayout rowThree;

    /**
     * A custom slider widget from the app's widget package.
     */
    @NonNull
    public final SliderView sliderView;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelSeven;

    @NonNull
    public final TextView labelEight;

    /**
     * Argument order must match the subclass call exactly: most parameters share the TextView or
     * LinearLayout type, so a swap still compiles.
     */
    protected PackSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             TextView nameText, ImageView primaryImage, ImageView secondaryImage,
                             ItemCardBinding optionOne, ItemCardBinding optionTwo,
                             ItemCardBinding optionThree, LinearLayout rowOne,
                             LinearLayout rowTwo, LinearLayout rowThree,
                             SliderView sliderView, TextView labelOne, TextView labelTwo,
                             TextView labelThree, TextView labelFour, TextView labelFive,
                             TextView labelSix, TextView labelSeven, TextView labelEight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.sliderView = sliderView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
    }
}
