/*
 * Abstract data-binding holder for a layout of these views: an icon, a submit button, a grid, left
 * and right panels, header, subheader and caption texts, five stat labels and two divider views. A
 * subclass constructor hands every view to the protected constructor. That constructor forwards
 * the binding state to ViewDataBinding and stores each view in a public final field, which callers
 * read directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DashboardBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final GridLayout gridLayout;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final AppCompatTextView headerText;

    @NonNull
    public final TextView subheaderText;

    @NonNull
    public final TextView captionText;

    /**
     * The five stat labels are separate AppCompatTextView fields, not a collection, so code that
     * updates them must address each one by name.
     */
    @NonNull
    public final AppCompatTextView statLabelFirst;

    @NonNull
    public final AppCompatTextView statLabelSecond;

    @NonNull
    public final AppCompatTextView statLabelThird;

    @NonNull
    public final AppCompatTextView statLabelFourth;

    @NonNull
    public final AppCompatTextView statLabelFifth;

    @NonNull
    public final View dividerFirst;

    @NonNull
    public final View dividerSecond;

    /**
     * Parameter order must match what the subclass passes. Same-typed views, such as the five stat
     * labels or the two dividers, would be swapped silently if the arguments were reordered,
     * because the compiler cannot tell them apart.
     */
    protected DashboardBinding(Object component, View root, int localFieldCount, AppCompatImageView iconImage, AppCompatButton submitButton, GridLayout gridLayout, LinearLayout leftPanel, LinearLayout rightPanel, AppCompatTextView headerText, TextView subheaderText, TextView captionText, AppCompatTextView statLabelFirst, AppCompatTextView statLabelSecond, AppCompatTextView statLabelThird, AppCompatTextView statLabelFourth, AppCompatTextView statLabelFifth, View dividerFirst, View dividerSecond) {
        super(component, root, localFieldCount);
        this.iconImage = iconImage;
        this.submitButton = submitButton;
        this.gridLayout = gridLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.headerText = headerText;
        this.subheaderText = subheaderText;
        this.captionText = captionText;
        this.statLabelFirst = statLabelFirst;
        this.statLabelSecond = statLabelSecond;
        this.statLabelThird = statLabelThird;
        this.statLabelFourth = statLabelFourth;
        this.statLabelFifth = statLabelFifth;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
    }

}
