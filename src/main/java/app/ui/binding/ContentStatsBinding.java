/*
 * Keeps final references to the views of a screen with a back button, five images, subscribe and
 * plan buttons, terms and privacy texts, a price text, a step title and seven labels, plus three
 * constraint barriers. The class has no inflate or lookup code of its own. A subclass locates the
 * views and passes them to the protected constructor, together with the binding component, the
 * root view and the count of observed fields. The constructor forwards those first three to
 * ViewDataBinding and copies the rest into the fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContentStatsBinding extends ViewDataBinding {

    /**
     * Barriers are held like the other views because a ConstraintLayout barrier is itself a View;
     * it only positions other views and draws nothing.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierTop;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierMiddle;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierBottom;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final ImageView imageFour;
    @NonNull
    public final ImageView imageFive;
    @NonNull
    public final ImageView imageSix;
    /**
     * These two are typed as TextView rather than a button class, so any click listener set on
     * them relies on the click support every View has.
     */
    @NonNull
    public final TextView btnShowPlans;
    @NonNull
    public final TextView btnSubscribe;
    @NonNull
    public final TextView txtTerms;
    @NonNull
    public final TextView txtPrivacy;
    @NonNull
    public final TextView txtPrice;
    @NonNull
    public final TextView txtFirstStepTitle;
    @NonNull
    public final TextView labelSeven;
    @NonNull
    public final TextView labelEight;
    @NonNull
    public final TextView labelNine;
    @NonNull
    public final TextView labelTen;
    @NonNull
    public final TextView labelEleven;
    @NonNull
    public final TextView labelTwelve;
    @NonNull
    public final TextView labelThirteen;

    protected ContentStatsBinding(Object bindingComponent,
        View root,
        int localFieldCount,
        androidx.constraintlayout.widget.Barrier barrierTop,
        androidx.constraintlayout.widget.Barrier barrierMiddle,
        androidx.constraintlayout.widget.Barrier barrierBottom,
        ImageView btnBack,
        ImageView imageTwo,
        ImageView imageThree,
        ImageView imageFour,
        ImageView imageFive,
        ImageView imageSix,
        TextView btnShowPlans,
        TextView btnSubscribe,
        TextView txtTerms,
        TextView txtPrivacy,
        TextView txtPrice,
        TextView txtFirstStepTitle,
        TextView labelSeven,
        TextView labelEight,
        TextView labelNine,
        TextView labelTen,
        TextView labelEleven,
        TextView labelTwelve,
        TextView labelThirteen) {
        super(bindingComponent, root, localFieldCount);
        this.barrierTop = barrierTop;
        this.barrierMiddle = barrierMiddle;
        this.barrierBottom = barrierBottom;
        this.btnBack = btnBack;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.btnShowPlans = btnShowPlans;
        this.btnSubscribe = btnSubscribe;
        this.txtTerms = txtTerms;
        this.txtPrivacy = txtPrivacy;
        this.txtPrice = txtPrice;
        this.txtFirstStepTitle = txtFirstStepTitle;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.labelTwelve = labelTwelve;
        this.labelThirteen = labelThirteen;
    }
}
