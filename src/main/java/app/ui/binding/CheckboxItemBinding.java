/*
 * Abstract holder for the nine views of a checkbox row: a checkbox, an icon, the root and details
 * layouts, and five text views. A concrete subclass finds the views and passes them to the
 * constructor. The constructor hands the root and localFieldCount to ViewDataBinding, then stores
 * each reference once in a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CheckboxItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView extraText;
    @NonNull
    public final TextView footerText;

    /**
     * The five TextView parameters come in a row, so a wrong order still compiles. Callers must
     * match titleText, subtitleText, valueText, extraText and footerText exactly.
     */
    protected CheckboxItemBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatCheckBox checkBox
            , ImageView iconImage
            , ConstraintLayout rootLayout
            , LinearLayout detailsLayout
            , TextView titleText
            , TextView subtitleText
            , TextView valueText
            , TextView extraText
            , TextView footerText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.detailsLayout = detailsLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.extraText = extraText;
        this.footerText = footerText;
    }
}
