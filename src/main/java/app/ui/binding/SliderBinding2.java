/*
 * Holds the views of a layout with a title, four images, three nested check-box bindings, two
 * linear sections, the root constraint layout, a slider view and nine labels. Each is a public
 * final field set once in the protected constructor. That constructor forwards the component, root
 * view and localFieldCount to ViewDataBinding and then stores the arguments in parameter order.
 * The three CheckBoxTextBinding fields hold binding objects rather than views, so their views are
 * reached through those objects.
 */
package app.ui.binding;

import android.view.View;

public abstract class SliderBinding2 extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.TextView titleView;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imgBannerTop;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageTwo;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageThree;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageFour;

    /**
     * Each of these three fields holds another binding object rather than a view.
     */
    @androidx.annotation.NonNull
    public final CheckBoxTextBinding itemOne;

    @androidx.annotation.NonNull
    public final CheckBoxTextBinding itemTwo;

    @androidx.annotation.NonNull
    public final CheckBoxTextBinding itemThree;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout sectionOne;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout sectionTwo;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @androidx.annotation.NonNull
    public final com.elrino.artimindchatbox.widget.SliderView sliderView;

    @androidx.annotation.NonNull
    public final android.widget.TextView labelOne;

    @androidx.annotation.NonNull
    public final android.widget.TextView labelTwo;

    @androidx.annotation.NonNull
    public final android.widget.TextView labelThree;

    @androidx.annotation.NonNull
    public final android.widget.TextView labelFour;

    @androidx.annotation.NonNull
    public final android.widget.TextView labelFive;

    @androidx.annotation.NonNull
    public final android.widget.TextView labelSix;

    @androidx.annotation.NonNull
    public final android.widget.TextView labelSeven;

    @androidx.annotation.NonNull
    public final android.widget.TextView labelEight;

    @androidx.annotation.NonNull
    public final android.widget.TextView labelNine;

    /**
     * Twenty-one views are passed, and many share a type: four ImageView, ten TextView counting
     * the title, and three CheckBoxTextBinding. A subclass must follow this order exactly, because
     * swapped arguments of the same type still compile.
     */
    protected SliderBinding2(Object component, View view, int localFieldCount,
            android.widget.TextView titleView,
            android.widget.ImageView imgBannerTop,
            android.widget.ImageView imageTwo,
            android.widget.ImageView imageThree,
            android.widget.ImageView imageFour,
            CheckBoxTextBinding itemOne,
            CheckBoxTextBinding itemTwo,
            CheckBoxTextBinding itemThree,
            android.widget.LinearLayout sectionOne,
            android.widget.LinearLayout sectionTwo,
            androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            com.elrino.artimindchatbox.widget.SliderView sliderView,
            android.widget.TextView labelOne,
            android.widget.TextView labelTwo,
            android.widget.TextView labelThree,
            android.widget.TextView labelFour,
            android.widget.TextView labelFive,
            android.widget.TextView labelSix,
            android.widget.TextView labelSeven,
            android.widget.TextView labelEight,
            android.widget.TextView labelNine) {
        super(component, view, localFieldCount);
        this.titleView = titleView;
        this.imgBannerTop = imgBannerTop;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.rootLayout = rootLayout;
        this.sliderView = sliderView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
    }

}
