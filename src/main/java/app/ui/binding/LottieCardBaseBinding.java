/*
 * Holds the nine views of a card: a root ConstraintLayout, a CardView, a constraint Group, an
 * icon, a rounded photo, a badge, a Lottie animation, a caption and a divider. Subclasses map the
 * views and call the protected constructor, which stores them in public final fields. The static
 * inflate methods create a binding from the item_video_template layout ID through ViewDataBinding.
 * They use the default binding component unless one is given.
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
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class LottieCardBaseBinding extends androidx.databinding.ViewDataBinding {


    // variables
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final Group group;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RoundedImageView photo;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final TextView caption;
    @NonNull
    public final View divider;
    /**
     * Unlike in the sibling bindings, the root ConstraintLayout is a public field here, so
     * subclasses reach it through this class instead of keeping their own root field.
     */
    protected LottieCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , CardView cardView
        , Group group
        , ImageView icon
        , RoundedImageView photo
        , ImageView badge
        , LottieAnimationView animation
        , TextView caption
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.group = group;
        this.icon = icon;
        this.photo = photo;
        this.badge = badge;
        this.animation = animation;
        this.caption = caption;
        this.divider = divider;
    }



    /**
     * Delegates with DataBindingUtil's default component, which is null when none has been set.
     */
    @NonNull
    public static LottieCardBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is passed through untyped to inflateInternal. The layout ID decides which
     * binding class the library creates for the inflated view.
     */
    @Deprecated
    @NonNull
    public static LottieCardBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only if the binding created for item_video_template is a subclass of
        // this type.
        return (LottieCardBaseBinding)inflateInternal(inflater, app.di.LayoutIds.ITEM_VIDEO_TEMPLATE, root, attachToRoot, component);
    }

}
