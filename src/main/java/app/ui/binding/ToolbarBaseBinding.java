/*
 * Holds the views of a layout made of a button, four icons, three CheckBoxTextBinding items, an
 * action row, a container and eight labels. A subclass locates them, including the three items,
 * and calls the protected constructor. The constructor calls ViewDataBinding first and then stores
 * all eighteen references in public final fields for callers to use directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ToolbarBaseBinding extends androidx.databinding.ViewDataBinding {


    // variables
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final ImageView iconFirst;
    @NonNull
    public final ImageView iconSecond;
    @NonNull
    public final ImageView iconThird;
    @NonNull
    public final ImageView iconFourth;
    /**
     * The three items are typed CheckBoxTextBinding rather than as views, so code reaches their
     * children through these objects.
     */
    @NonNull
    public final CheckBoxTextBinding itemOne;
    @NonNull
    public final CheckBoxTextBinding itemTwo;
    @NonNull
    public final CheckBoxTextBinding itemThree;
    @NonNull
    public final LinearLayout actionRow;
    @NonNull
    public final ConstraintLayout container;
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
     * Arguments must match the field order one to one. A subclass that swaps two arguments of the
     * same type, such as two labels or two icons, still compiles but stores them in the wrong
     * fields.
     */
    protected ToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton button
        , ImageView iconFirst
        , ImageView iconSecond
        , ImageView iconThird
        , ImageView iconFourth
        , CheckBoxTextBinding itemOne
        , CheckBoxTextBinding itemTwo
        , CheckBoxTextBinding itemThree
        , LinearLayout actionRow
        , ConstraintLayout container
        , TextView labelOne
        , TextView labelTwo
        , TextView labelThree
        , TextView labelFour
        , TextView labelFive
        , TextView labelSix
        , TextView labelSeven
        , TextView labelEight
    ) {
        // The base class is set up before any field is assigned, so the fields are filled only
        // after ViewDataBinding has its component, root and local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.actionRow = actionRow;
        this.container = container;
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
