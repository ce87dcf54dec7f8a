/*
 * Looks up the views of a header under a ConstraintLayout root, namely two icons and a title, and
 * keeps them in final fields. bind is the only way to build one. It checks each required child in
 * turn and either returns a filled binding or throws, naming the first id it could not find.
 */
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
    public final AppCompatImageView back;

    @NonNull
    public final AppCompatImageView imgChoose;

    /**
     * Refers to the same object as rootLayout, because bind passes the root for both parameters.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView title;

    private BackHeaderBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageView back,
            @NonNull AppCompatImageView imgChoose,
            @NonNull ConstraintLayout container,
            @NonNull AppCompatTextView title
    ) {
        this.rootLayout = root;
        this.back = back;
        this.imgChoose = imgChoose;
        this.container = container;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BackHeaderBinding bind(@NonNull View rootView) {

        int id;
        // Each failed lookup breaks out of this block with id still holding the id just tried, so
        // the exception names it. For example, a missing next icon leaves id equal to
        // ResourceIds.nextIcon.
        missingId: {
            id = ResourceIds.backIcon;
            AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = ResourceIds.nextIcon;
            AppCompatImageView imgChoose = ViewBindings.findChildViewById(rootView, id);
            if (imgChoose == null) {
                break missingId;
            }

            // The cast runs after both icon checks, so a missing icon is reported by name before a
            // root of the wrong type can fail with ClassCastException.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = ResourceIds.titleText;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new BackHeaderBinding(root, back, imgChoose, root, title);
        }
        // Reached only through a break; getResourceName turns the integer id into its readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
