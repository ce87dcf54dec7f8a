/*
 * Holds typed references to the eight views of a card: a Material button, a CardView, an icon, a
 * rounded avatar image, a photo, a Lottie animation, a RelativeLayout and a caption. A subclass
 * finds these views and passes them to the protected constructor. The constructor gives the
 * binding state to ViewDataBinding first, then stores each view in a public final field that
 * callers use directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ButtonCardBaseBinding extends androidx.databinding.ViewDataBinding {


    // variables
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final CardView card;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RoundedImageView avatar;
    @NonNull
    public final ImageView photo;
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final TextView caption;
    protected ButtonCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton button
        , CardView card
        , ImageView icon
        , RoundedImageView avatar
        , ImageView photo
        , LottieAnimationView animation
        , RelativeLayout layout
        , TextView caption
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.card = card;
        this.icon = icon;
        this.avatar = avatar;
        this.photo = photo;
        this.animation = animation;
        this.layout = layout;
        this.caption = caption;
    }



}
