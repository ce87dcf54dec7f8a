/*
 * View binding for the layout_rounded_image layout: a ConstraintLayout root holding an image, a
 * rounded image and two divider views. inflate creates the view tree and hands it to bind. bind
 * looks up each child by id and throws if any is missing. The instance only holds the views it
 * found; unlike the data-binding classes, it has no rebind logic.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import app.di.LayoutIds;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoundedImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final RoundedImageView roundedImage;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    private RoundedImageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView,
                                @NonNull RoundedImageView roundedImage, @NonNull View dividerTop,
                                @NonNull View dividerBottom) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.roundedImage = roundedImage;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoundedImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.layout_rounded_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoundedImageBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when a lookup fails it still names the view that
        // was not found.
        int id = ResourceIds.imageView;
        AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = ResourceIds.roundedImage;
            RoundedImageView roundedImage = ViewBindings.findChildViewById(rootView, id);
            if (roundedImage != null) {
                id = ResourceIds.dividerTop;
                View dividerTop = ViewBindings.findChildViewById(rootView, id);
                if (dividerTop != null) {
                    id = ResourceIds.dividerBottom;
                    View dividerBottom = ViewBindings.findChildViewById(rootView, id);
                    if (dividerBottom != null) {
                        // The root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return new RoundedImageBinding((ConstraintLayout) rootView, imageView, roundedImage,
                                dividerTop, dividerBottom);
                    }
                }
            }
        }
        // For example, if imageView and roundedImage are found but dividerTop is not, id still
        // holds ResourceIds.dividerTop, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
