/*
 * Holds a card, a SimpleDraweeView, an ImageView and a caption TextView of the photo card layout,
 * and inflates that layout by id. ItemAvatarBinding2 is a subclass that supplies the four views.
 * The inflate overloads call ViewDataBinding.inflateInternal and cast its result to this type; the
 * three-argument form supplies DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.di.LayoutIds;

public abstract class PhotoCardBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final SimpleDraweeView photoView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView captionView;

    /**
     * Only the four child views become fields here. The root goes to the superclass, and a
     * subclass that needs a typed reference to it, as ItemAvatarBinding2 does, keeps its own.
     */
    protected PhotoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, SimpleDraweeView photoView, ImageView imageView,
            TextView captionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.photoView = photoView;
        this.imageView = imageView;
        this.captionView = captionView;
    }

    @NonNull
    public static PhotoCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PhotoCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PhotoCardBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.layout_photo_card, root,
                attachToRoot, component);
    }
}
