/*
 * Holds public references to the views of a countdown card: an action button, three images, a
 * LinearLayout container, six text views and a countdown view. A subclass finds these views and
 * hands them over once through the protected constructor. After that the final fields stay fixed
 * for the life of the binding, and callers read them directly.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class CountdownCardBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.ImageView closeImage;
    @NonNull
    public final android.widget.ImageView previewImage;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.TextView detailText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final com.elrino.artimindchatbox.widget.CountdownView countdownView;

    /**
     * The argument order is the contract with subclasses. Two arguments of the same type, such as
     * the five TextView parameters, can be swapped without any compile error, and that would
     * silently wire the wrong view to a field.
     */
    protected CountdownCardBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatButton actionButton
        , android.widget.TextView titleText
        , android.widget.ImageView iconImage
        , android.widget.ImageView closeImage
        , android.widget.ImageView previewImage
        , android.widget.LinearLayout container
        , android.widget.TextView labelText
        , android.widget.TextView hintText
        , android.widget.TextView detailText
        , android.widget.TextView subtitleText
        , android.widget.TextView footerText
        , com.elrino.artimindchatbox.widget.CountdownView countdownView
    ) {
        // The base ViewDataBinding is initialised first, with the component, the root and the
        // number of observable slots. Only then are the twelve view references stored, each
        // exactly as given.
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.closeImage = closeImage;
        this.previewImage = previewImage;
        this.container = container;
        this.labelText = labelText;
        this.hintText = hintText;
        this.detailText = detailText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.countdownView = countdownView;
    }
}
