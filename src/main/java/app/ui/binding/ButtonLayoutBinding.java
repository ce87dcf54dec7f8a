/*
 * Wraps an inflated button layout in typed references. bind looks up each required child under the
 * given root by resource id, and builds the binding only when every lookup succeeds. The root
 * itself serves as both the private root returned by getRoot and the public layout field. A
 * missing child stops the lookup at the first gap and raises an exception naming that resource, so
 * callers get either a complete binding or none.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

public final class ButtonLayoutBinding implements ViewBinding {
    /**
     * Holds the same object as layout, since bind passes the cast root for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView footerText;

    private ButtonLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton button,
            @NonNull ConstraintLayout layout,
            @NonNull ImageView imageView,
            @NonNull TextView titleText,
            @NonNull TextView descriptionText,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        this.button = button;
        this.layout = layout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the id just
        // tried, so the code after the block knows which view was absent.
        missingId: {
            id = ResourceIds.actionButton;
            AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The root is not looked up by id; it must itself be a ConstraintLayout, otherwise the
            // cast throws ClassCastException instead of the missing-view error.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = ResourceIds.buttonImage;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ResourceIds.buttonTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.buttonDescription;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = ResourceIds.buttonFooter;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            return new ButtonLayoutBinding((ConstraintLayout) rootView, button, layout, imageView,
                  titleText, descriptionText, footerText);
        }
        // For example, if the title lookup fails, id still equals ResourceIds.buttonTitle and the
        // message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
