/*
 * Holds the views of a layout with an image, a Fresco SimpleDraweeView and four text views as
 * public final fields, set once in the protected constructor. The base class receives the
 * component, root view and localFieldCount unchanged from a concrete subclass. Two static inflate
 * methods create the layout through ViewDataBinding.inflateInternal; the one-argument form
 * supplies the default component to the deprecated two-argument form.
 */
package app.ui.binding;

import android.view.View;

public abstract class SimpleDraweeImageBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageView;

    @androidx.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatarView;

    @androidx.annotation.NonNull
    public final android.widget.TextView nameView;

    @androidx.annotation.NonNull
    public final android.widget.TextView descriptionView;

    @androidx.annotation.NonNull
    public final android.widget.TextView timeView;

    @androidx.annotation.NonNull
    public final android.widget.TextView priceView;

    /**
     * Views are stored in parameter order. nameView, descriptionView, timeView and priceView are
     * all TextView, so a subclass that swaps two of them still compiles.
     */
    protected SimpleDraweeImageBinding(Object component, View view, int localFieldCount,
            android.widget.ImageView imageView,
            com.facebook.drawee.view.SimpleDraweeView avatarView,
            android.widget.TextView nameView,
            android.widget.TextView descriptionView,
            android.widget.TextView timeView,
            android.widget.TextView priceView) {
        super(component, view, localFieldCount);
        this.imageView = imageView;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.descriptionView = descriptionView;
        this.timeView = timeView;
        this.priceView = priceView;
    }

    /**
     * Delegates with the component from DataBindingUtil.getDefaultComponent(), which avoids calling the deprecated overload
     * directly.
     */
    @androidx.annotation.NonNull
    public static SimpleDraweeImageBinding inflate(@androidx.annotation.NonNull
            android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false. The result of ViewDataBinding.inflateInternal is cast to this
     * type, so a layout bound to another class would throw ClassCastException. component may be null.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static SimpleDraweeImageBinding inflate(@androidx.annotation.NonNull
            android.view.LayoutInflater inflater, @androidx.annotation.Nullable
            Object component) {
        return (SimpleDraweeImageBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater
            , app.di.LayoutIds.simpleDraweeImage
            , null
            , false
            , component
        );
    }
}
