/*
 * Holds the two AppCompatImageViews and the TextView of the image_text layout, and inflates that
 * layout into a parent the caller chooses. The three-argument inflate supplies the default
 * component and defers to the four-argument one, which calls inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;

public abstract class ImageTextBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconLeft;

    @NonNull
    public final AppCompatImageView iconRight;

    @NonNull
    public final TextView titleText;

    /**
     * Stores the three views once; they are marked non-null and are not checked.
     */
    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               @NonNull AppCompatImageView iconLeft,
                               @NonNull AppCompatImageView iconRight, @NonNull TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.titleText = titleText;
    }

    /**
     * When attachToRoot is true the view is added to root at once. When it is false, root only
     * supplies layout params, and the caller adds getRoot() later, as a RecyclerView adapter does
     * with item views.
     */
    @NonNull
    public static ImageTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        // Delegates to the four-argument overload, passing the component from
        // androidx.databinding.DataBindingUtil.getDefaultComponent().
        return inflate(
                inflater,
                root,
                attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent()
        );
    }

    /**
     * Passes root and attachToRoot through unchanged with LayoutIds.image_text. With a null root,
     * attachToRoot has no effect and no parent layout params apply.
     */
    @Deprecated
    @NonNull
    public static ImageTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        return ViewDataBinding.inflateInternal(
                inflater,
                LayoutIds.image_text,
                root,
                attachToRoot,
                component
        );
    }
}
