package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

public final class BackHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatImageView nextIcon;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView titleText;

    private BackHeaderBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageView backIcon,
            @NonNull AppCompatImageView nextIcon,
            @NonNull ConstraintLayout container,
            @NonNull AppCompatTextView titleText
    ) {
        this.rootLayout = root;
        this.backIcon = backIcon;
        this.nextIcon = nextIcon;
        this.container = container;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Looks up each required child in turn. The first one that is absent ends the search with a
     * NullPointerException naming that id.
     */
    @NonNull
    public static BackHeaderBinding bind(@NonNull View rootView) {

        int id;
        // A break jumps straight to the throw below. id still holds the id whose lookup failed.
        missingId: {
            id = ResourceIds.backIcon;
            // findChildViewById searches only the root's children. A root that is not a ViewGroup
            // therefore makes this first lookup fail before the cast further down is reached.
            AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = ResourceIds.nextIcon;
            AppCompatImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
            if (nextIcon == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = ResourceIds.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is passed twice, so container and getRoot() are the same object.
            return new BackHeaderBinding(root, backIcon, nextIcon, root, titleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
