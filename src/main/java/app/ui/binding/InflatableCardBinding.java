/*
 * Holds five views of layout_avatar_card as public final fields, which subclasses such as
 * AvatarCardBinding supply through the protected constructor. The static inflate factory delegates
 * to inflateWithComponent with the default binding component, and inflateWithComponent calls
 * ViewDataBinding.inflateInternal. This class adds no binding behaviour of its own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;

import com.elrino.artimindchatbox.R;

/**
 * Data binding base class for the <code>layout_avatar_card</code> layout, with static methods that inflate it.
 */
public abstract class InflatableCardBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LottieAnimationView animation;

    protected InflatableCardBinding(Object bindingComponent,
                                    View root,
                                    int localFieldCount,
                                    ConstraintLayout container,
                                    CardView cardView,
                                    SimpleDraweeView avatar,
                                    ImageView icon,
                                    LottieAnimationView animation) {
        // localFieldCount is forwarded so the base class can size its table of observed fields,
        // and AvatarCardBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        // assign fields
        this.container = container;
        this.cardView = cardView;
        this.avatar = avatar;
        this.icon = icon;
        this.animation = animation;
    }


    @NonNull
    public static InflatableCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        // Delegates using DataBindingUtil.getDefaultComponent(), which is null unless a default
        // component has been set.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InflatableCardBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                             boolean attachToRoot,
                                                             @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding that data binding maps to that layout. The cast expects
        // that binding to be an InflatableCardBinding.
        return (InflatableCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_avatar_card, root,
                attachToRoot, component);
    }
}
