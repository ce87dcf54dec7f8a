/*
 * Abstract data binding base for a card holding a check box, an icon and four text lines inside a
 * linear layout. A subclass maps its inflated layout to views and passes them to the constructor,
 * which keeps each one in a public final field for callers to read. _localFieldCount is passed
 * straight to ViewDataBinding, which uses it to size its tracking of observable fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardCheckBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView footerText;

    protected CardCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               CardView cardView, CheckBox checkBox, ImageView iconImage,
                               LinearLayout contentLayout, TextView titleText, TextView subtitleText,
                               TextView detailText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.checkBox = checkBox;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
    }
}
