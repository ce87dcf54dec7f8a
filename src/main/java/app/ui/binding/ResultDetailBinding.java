/*
 * Abstract binding holding twenty-one views of a result detail layout. They are a title, four
 * ConstraintLayouts (one named rootLayout), two cards, four images, two linear layouts, a
 * SliderView and seven numbered labels. A subclass finds the views and passes them to the
 * protected constructor. That constructor forwards its first three arguments to ViewDataBinding
 * and assigns every view to a public final field in parameter order. The class has no binding
 * logic, so callers read the fields directly.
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

public abstract class ResultDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final CardView previewCard;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageFour;

    @NonNull
    public final CardView actionCard;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final LinearLayout tagLayout;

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

    /**
     * Parameters line up one-to-one with the fields. Many share a type, such as the eight
     * TextViews (titleText, then labelOne to labelSeven), the four ImageViews and the four
     * ConstraintLayouts. A subclass that passes two of them in the wrong order still compiles, but
     * puts, for example, labelTwo's view in labelThree.
     */
    protected ResultDetailBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            TextView titleText,
            ConstraintLayout rootLayout,
            ConstraintLayout headerLayout,
            ConstraintLayout cardLayout,
            CardView previewCard,
            ImageView imageOne,
            ImageView imageTwo,
            ImageView imageThree,
            ImageView imageFour,
            CardView actionCard,
            LinearLayout infoLayout,
            ConstraintLayout bottomLayout,
            LinearLayout tagLayout,
            SliderView sliderView,
            TextView labelOne,
            TextView labelTwo,
            TextView labelThree,
            TextView labelFour,
            TextView labelFive,
            TextView labelSix,
            TextView labelSeven
    ) {
        // The base constructor runs before any field here is assigned, so the view fields are
        // still unset while it runs.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.cardLayout = cardLayout;
        this.previewCard = previewCard;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.actionCard = actionCard;
        this.infoLayout = infoLayout;
        this.bottomLayout = bottomLayout;
        this.tagLayout = tagLayout;
        this.sliderView = sliderView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
    }
}
