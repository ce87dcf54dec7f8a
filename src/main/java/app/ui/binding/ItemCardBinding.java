/*
 * Gives a card item's thirteen views as final fields and exposes seven of them a second time under
 * other names. The constructor stores each view once and then points the second-name fields at the
 * same objects. Writing through either name therefore changes the same on-screen view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox selectCheckBox;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.LinearLayout tagContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.LinearLayout footerLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView countText;

    // The sub splash paywall reads the same views under its names: the plan name alone, the
    // name-and-description group with its two texts, the price, and the best-value badge.
    @NonNull
    public final android.widget.TextView tvSubNameOnly;
    @NonNull
    public final android.widget.LinearLayout llSubWithDescription;
    @NonNull
    public final android.widget.TextView tvSubName;
    @NonNull
    public final android.widget.TextView tvSubDescription;
    @NonNull
    public final android.widget.TextView item;
    @NonNull
    public final android.widget.TextView tvBestValue;
    @NonNull
    public final android.widget.ImageView imgStar;

    /**
     * Thirteen views come in, and none of the seven second-name fields has its own parameter, so
     * those fields can only refer to views from this set.
     */
    protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.cardview.widget.CardView cardView,
        androidx.appcompat.widget.AppCompatCheckBox selectCheckBox,
        android.widget.ImageView iconView,
        android.widget.LinearLayout tagContainer,
        androidx.constraintlayout.widget.ConstraintLayout contentLayout,
        android.widget.LinearLayout footerLayout,
        android.widget.TextView titleText,
        android.widget.TextView subtitleText,
        android.widget.TextView descriptionText,
        android.widget.TextView dateText,
        android.widget.TextView timeText,
        android.widget.TextView statusText,
        android.widget.TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.selectCheckBox = selectCheckBox;
        this.iconView = iconView;
        this.tagContainer = tagContainer;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.countText = countText;
        // Each pair shares one object: descriptionText with tvSubNameOnly, footerLayout with
        // llSubWithDescription, subtitleText with tvSubName, timeText with tvSubDescription,
        // countText with item, titleText with tvBestValue, and iconView with imgStar. The pairing
        // follows no field order, so check it here before relying on either name.
        this.tvSubNameOnly = descriptionText;
        this.llSubWithDescription = footerLayout;
        this.tvSubName = subtitleText;
        this.tvSubDescription = timeText;
        this.item = countText;
        this.tvBestValue = titleText;
        this.imgStar = iconView;
    }
}
