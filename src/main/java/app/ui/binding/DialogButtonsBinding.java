/*
 * Gives typed access to a dialog layout under a ConstraintLayout root, with an action button, a
 * title, a message and a divider. bind checks the four views in order and either builds the
 * binding or throws a NullPointerException naming the first id it could not find. inflate creates
 * the view from LayoutIds.dialog_buttons, optionally adds it to the parent and then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class DialogButtonsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final View divider;

    /**
     * Private, so instances come only from bind, after all four lookups have succeeded.
     */
    private DialogButtonsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button actionButton,
            @NonNull TextView titleText,
            @NonNull TextView messageText,
            @NonNull View divider
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.divider = divider;
    }

    @NonNull
    public static DialogButtonsBinding bind(@NonNull View root) {
        // Tracks the id being checked so that, after a failed lookup, the error message names that
        // view. For example, if only divider is missing, id is ResourceIds.divider at the throw.
        int id;
        id = ResourceIds.action_button;
        Button actionButton = ViewBindings.findChildViewById(root, id);
        if (actionButton != null) {
            id = ResourceIds.title_text;
            TextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText != null) {
                id = ResourceIds.message_text;
                TextView messageText = ViewBindings.findChildViewById(root, id);
                if (messageText != null) {
                    id = ResourceIds.divider;
                    View divider = ViewBindings.findChildViewById(root, id);
                    if (divider != null) {
                        // The root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return new DialogButtonsBinding((ConstraintLayout) root, actionButton,
                                titleText, messageText, divider);
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if the id has no resource entry.
        String message = "Missing required view with ID: ".concat(root.getResources()
                .getResourceName(id));
        throw new NullPointerException(message);
    }

    @NonNull
    public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated detached, so root only supplies layout params. A true attachToRoot needs a
        // non-null root, since addView is called on it.
        View view = inflater.inflate(LayoutIds.dialog_buttons, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
