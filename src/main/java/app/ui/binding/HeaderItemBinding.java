/*
 * Binds a header item layout without data binding. bind finds an image and three text views below
 * the given root and returns them with the root cast to ConstraintLayout. If any view is missing,
 * it throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.di.ResourceIds;

public final class HeaderItemBinding implements ViewBinding {

    @NonNull
        public final TextView nameText;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ShapeableImageView imageView;

        /**
         * Private, so instances come only from bind. The three TextView parameters share a type,
         * so their order must match the lookups in bind.
         */
        private HeaderItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ShapeableImageView imageView, @NonNull TextView nameText, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
            this.imageView = imageView;
            this.nameText = nameText;
            this.titleText = titleText;
            this.subtitleText = subtitleText;
    }

    @NonNull
    public static HeaderItemBinding bind(@NonNull View view) {
        // id always holds the id last looked up, so the exception names the first view that was
        // missing.
        int id = ResourceIds.avatarImage;

        ShapeableImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            // imageView is read from avatarImage, and nameText, titleText and subtitleText from
            // primaryText, secondaryText and tertiaryText, so field names do not match ids.
            id = ResourceIds.primaryText;

            TextView nameText = ViewBindings.findChildViewById(view, id);
            if (nameText != null) {
                id = ResourceIds.secondaryText;

                TextView titleText = ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = ResourceIds.tertiaryText;

                    TextView subtitleText = ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        // Throws ClassCastException here if the root view is not a
                        // ConstraintLayout.
                        return new HeaderItemBinding((ConstraintLayout) view, imageView, nameText, titleText, subtitleText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
        public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
