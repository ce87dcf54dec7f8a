/*
 * Declares typed references for a layout with three nested constraint layouts, two images, fifteen
 * labels and a divider. Each field is final and set once in the protected constructor, which a
 * concrete subclass calls after mapping the inflated views. The base class receives the component,
 * root view and localFieldCount unchanged. The static inflate methods build the layout through
 * ViewDataBinding.inflateInternal; the one-argument form supplies the default component to the
 * deprecated two-argument form.
 */
package app.ui.binding;

import android.view.View;

public abstract class ConstraintDetailsBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The fields are public and final, so callers reach the views directly and cannot replace them
     * after construction.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageOne;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageTwo;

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

    @androidx.annotation.NonNull
    public final android.widget.TextView labelTen;

    @androidx.annotation.NonNull
    public final android.widget.TextView labelEleven;

    @androidx.annotation.NonNull
    public final android.widget.TextView labelTwelve;

    @androidx.annotation.NonNull
    public final android.widget.TextView labelThirteen;

    @androidx.annotation.NonNull
    public final android.widget.TextView labelFourteen;

    @androidx.annotation.NonNull
    public final android.widget.TextView labelFifteen;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @androidx.annotation.NonNull
    public final android.view.View divider;

    /**
     * Arguments are stored as given, in parameter order. A subclass must pass the views in exactly
     * this order, because the fifteen TextView labels share one type and swapped arguments would
     * still compile.
     */
    protected ConstraintDetailsBinding(Object component, View view, int localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout contentLayout,
            androidx.constraintlayout.widget.ConstraintLayout headerLayout,
            androidx.constraintlayout.widget.ConstraintLayout footerLayout,
            android.widget.ImageView imageOne,
            android.widget.ImageView imageTwo,
            android.widget.TextView labelOne,
            android.widget.TextView labelTwo,
            android.widget.TextView labelThree,
            android.widget.TextView labelFour,
            android.widget.TextView labelFive,
            android.widget.TextView labelSix,
            android.widget.TextView labelSeven,
            android.widget.TextView labelEight,
            android.widget.TextView labelNine,
            android.widget.TextView labelTen,
            android.widget.TextView labelEleven,
            android.widget.TextView labelTwelve,
            android.widget.TextView labelThirteen,
            android.widget.TextView labelFourteen,
            android.widget.TextView labelFifteen,
            android.view.View divider) {
        super(component, view, localFieldCount);
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.labelTwelve = labelTwelve;
        this.labelThirteen = labelThirteen;
        this.labelFourteen = labelFourteen;
        this.labelFifteen = labelFifteen;
        this.divider = divider;
    }

    /**
     * Uses the component from DataBindingUtil.getDefaultComponent(), which keeps callers off the deprecated two-argument
     * overload.
     */
    @androidx.annotation.NonNull
    public static ConstraintDetailsBinding inflate(@androidx.annotation.NonNull
            android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets the caller choose the component, which may be null and is passed through as-is. It
     * inflates LayoutIds.constraintDetails with a null parent and attachToRoot false. The result
     * is then cast, so a layout bound to another class throws ClassCastException.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static ConstraintDetailsBinding inflate(@androidx.annotation.NonNull
            android.view.LayoutInflater inflater, @androidx.annotation.Nullable
            Object component) {
        return (ConstraintDetailsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater
            , app.di.LayoutIds.constraintDetails
            , null
            , false
            , component
        );
    }
}
