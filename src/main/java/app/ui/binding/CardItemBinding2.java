/*
 * View binding for the card item layout. inflate builds the view tree from the layout resource,
 * and bind looks up five required children by id, returning an object whose public fields hold
 * them and whose root is the card itself. bind fails fast with a NullPointerException naming the
 * id it could not find, so a layout edit that drops or renames a view shows up at bind time rather
 * than as a null later.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutIds;
import app.di.ResourceIds;

public final class CardItemBinding2 implements ViewBinding {
    /**
     * Exposed only through getRoot, typed as CardView.
     */
    @NonNull
    private final CardView root;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView footerText;

    private CardItemBinding2(@NonNull CardView root, @NonNull LinearLayout layout,
                             @NonNull TextView titleText, @NonNull TextView subtitleText,
                             @NonNull TextView detailText, @NonNull TextView footerText) {
        this.root = root;
        this.layout = layout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent only supplies layout params; when attachToParent
        // is true the view is added below, and parent must then not be null.
        View root = inflater.inflate(LayoutIds.cardItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the inflated root whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static CardItemBinding2 bind(@NonNull View view) {
        // The id of the last lookup names the view that is missing.
        int id;
        id = ResourceIds.cardItemLayout;
        // Lookups run in the order layout, title, subtitle, detail, footer, and each one runs only
        // if the previous one found its view.
        LinearLayout layout = ViewBindings.findChildViewById(view, id);
        if (layout != null) {
            id = ResourceIds.cardItemTitle;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = ResourceIds.cardItemSubtitle;
                TextView subtitleText = ViewBindings.findChildViewById(view, id);
                if (subtitleText != null) {
                    id = ResourceIds.cardItemDetail;
                    TextView detailText = ViewBindings.findChildViewById(view, id);
                    if (detailText != null) {
                        id = ResourceIds.cardItemFooter;
                        TextView footerText = ViewBindings.findChildViewById(view, id);
                        if (footerText != null) {
                            // The root itself must be a CardView, or this cast throws
                            // ClassCastException.
                            return new CardItemBinding2((CardView) view, layout, titleText,
                                subtitleText, detailText, footerText);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns that id into its
        // resource name for the message, e.g. the footer's name when only the footer is absent.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
