/*
 * Holds the seven views of the card photo layout as final fields and creates bindings by inflating
 * that layout. A subclass such as ItemImageBinding finds the views and passes them to the
 * protected constructor, which stores each one once. The static inflate methods instead call
 * ViewDataBinding.inflateInternal with LayoutIds.layout_card_photo and cast the binding it returns
 * to this type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.di.LayoutIds;

public abstract class CardPhotoBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final SimpleDraweeView photoView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ConstraintLayout rootLayout;

    protected CardPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, CardView cardView, SimpleDraweeView photoView,
            ImageView imageView, ImageView iconView, TextView titleView, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.photoView = photoView;
        this.imageView = imageView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.dividerView = dividerView;
    }

    @NonNull
    public static CardPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component so that both overloads end in the same
        // inflateInternal call; root and attachToRoot are passed on as given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CardPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CardPhotoBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.layout_card_photo, root,
                attachToRoot, component);
    }
}
