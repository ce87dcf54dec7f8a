/*
 * Finds the views of a promo card by id under a CardView root and keeps them as final fields. bind
 * is the only way to build one. It stops at the first missing view and fails with that view's
 * resource name. getRoot returns the CardView that was passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.veeyaar.supergradienttextview.GradientTextView;

import app.di.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PromoCardBinding implements ViewBinding {
    /**
     * The view passed to bind, returned by getRoot. It is separate from cardView, which is a child
     * found by id.
     */
    @NonNull
    private final CardView rootCard;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final GradientTextView gradientText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView captionText;

    private PromoCardBinding(
            @NonNull CardView rootCard,
            @NonNull CardView cardView,
            @NonNull ImageView iconView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull GradientTextView gradientText,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView captionText) {
        this.rootCard = rootCard;
        this.cardView = cardView;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.gradientText = gradientText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
    }

    @NonNull
    public static PromoCardBinding bind(@NonNull View root) {
        // viewId is reassigned before each lookup, so when a lookup fails it still holds the id
        // that could not be found.
        int viewId = ResourceIds.promoCard;
        CardView cardView = ViewBindings.findChildViewById(root, viewId);
        if (cardView != null) {
            viewId = ResourceIds.promoIcon;
            ImageView iconView = ViewBindings.findChildViewById(root, viewId);
            if (iconView != null) {
                viewId = ResourceIds.promoContent;
                ConstraintLayout contentLayout = ViewBindings.findChildViewById(root, viewId);
                if (contentLayout != null) {
                    viewId = ResourceIds.promoGradientText;
                    GradientTextView gradientText = ViewBindings.findChildViewById(root, viewId);
                    if (gradientText != null) {
                        viewId = ResourceIds.promoTitle;
                        TextView titleText = ViewBindings.findChildViewById(root, viewId);
                        if (titleText != null) {
                            viewId = ResourceIds.promoSubtitle;
                            TextView subtitleText = ViewBindings.findChildViewById(root, viewId);
                            if (subtitleText != null) {
                                viewId = ResourceIds.promoCaption;
                                TextView captionText = ViewBindings.findChildViewById(root, viewId);
                                if (captionText != null) {
                                    // Each required view was found. root must itself be a
                                    // CardView, or the cast throws ClassCastException.
                                    return new PromoCardBinding(
                                            (CardView) root,
                                            cardView,
                                            iconView,
                                            contentLayout,
                                            gradientText,
                                            titleText,
                                            subtitleText,
                                            captionText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if promoTitle is missing, viewId is still promoTitle here, and the message
        // names that resource.
        String missingId = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public CardView getRoot() {
        // Always the same root given to bind.
        return rootCard;
    }
}
