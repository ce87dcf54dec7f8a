/*
 * Holds typed references to a layout's views, and to two nested bindings of included layouts, as
 * public final fields callers use directly. A concrete subclass finds them and passes all fifteen
 * to the protected constructor. The constructor forwards the root view and field count to
 * ViewDataBinding and then stores each one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractPromoBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameContainer;

    /**
     * A ConstraintLayout Group lays out nothing itself; setting its visibility applies to every
     * view it references, so one call can show or hide several views together.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView cornerImage;

    /**
     * Holds a binding object rather than a view; the included layout's views are reached through
     * its fields.
     */
    @NonNull
    public final TextRowsBinding includedPanel;

    @NonNull
    public final ConstraintGroupBinding includedBanner;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    /**
     * Four ImageView, four TextView and two View parameters each share a type, so argument order
     * is the only thing tying each field to its view.
     */
    protected AbstractPromoBinding(Object component, View view, int localFieldCount,
            FrameLayout frameContainer, Group contentGroup, ImageView badgeImage, ImageView avatarImage,
            ImageView iconImage, ImageView cornerImage, TextRowsBinding includedPanel, ConstraintGroupBinding includedBanner,
            ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, TextView priceText,
            TextView labelText, View topDivider, View bottomDivider) {
        super(component, view, localFieldCount);

        this.frameContainer = frameContainer;
        this.contentGroup = contentGroup;
        this.badgeImage = badgeImage;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.cornerImage = cornerImage;

        this.includedPanel = includedPanel;
        this.includedBanner = includedBanner;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.labelText = labelText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
}
