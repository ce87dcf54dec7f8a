/*
 * Holds the views of a card screen: a frame, a card view, a ConstraintLayout, text views, an
 * image, a rounded avatar and a Lottie animation. The static inflate methods create the screenCard
 * layout with no parent and return its binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ScreenCardBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final android.widget.FrameLayout frame;
  @NonNull
  public final androidx.cardview.widget.CardView card;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cardRoot;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final android.widget.ImageView image;
  @NonNull
  public final com.makeramen.roundedimageview.RoundedImageView avatar;
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animation;
  @NonNull
  public final android.widget.TextView subtitle;
  @NonNull
  public final android.widget.TextView caption;

  /**
   * Each argument goes straight into its same-named field, so a subclass must match this order
   * exactly and pass each view already cast.
   */
  protected ScreenCardBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout frame
      , androidx.cardview.widget.CardView card
      , androidx.constraintlayout.widget.ConstraintLayout cardRoot
      , android.widget.TextView titleText
      , android.widget.ImageView image
      , com.makeramen.roundedimageview.RoundedImageView avatar
      , com.airbnb.lottie.LottieAnimationView animation
      , android.widget.TextView subtitle
      , android.widget.TextView caption
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.card = card;
    this.cardRoot = cardRoot;
    this.titleText = titleText;
    this.image = image;
    this.avatar = avatar;
    this.animation = animation;
    this.subtitle = subtitle;
    this.caption = caption;
  }
  // methods
  @NonNull
  public static app.ui.binding.ScreenCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and forwards to the two-argument form.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static app.ui.binding.ScreenCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Passes a null parent with attach set to false, so the view comes back detached and a caller
    // must add getRoot to a container itself.
    return (app.ui.binding.ScreenCardBinding) androidx.databinding.ViewDataBinding.<app.ui.binding.ScreenCardBinding>inflateInternal(inflater, app.di.LayoutIds.screenCard, null, false, bindingComponent);

  }
}
