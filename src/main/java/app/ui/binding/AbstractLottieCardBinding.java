/*
 * Holds a card layout's root, card, two side images and Lottie animation view, and inflates that
 * layout into a binding through static factories. The three-argument inflate supplies
 * DataBindingUtil's default component and defers to the four-argument form. That form asks
 * ViewDataBinding.inflateInternal for the layout_lottie_card layout and returns the result typed
 * as this class.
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

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;

public abstract class AbstractLottieCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  /**
   * Animation playback is driven through this LottieAnimationView; the binding itself starts
   * nothing.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  protected AbstractLottieCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CardView cardView, ImageView leftImage, ImageView rightImage,
      LottieAnimationView lottieView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.lottieView = lottieView;
  }

  @NonNull
  public static AbstractLottieCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; callers normally use the three-argument overload, which reaches this one
   * with the default component.
   */
  @Deprecated
  @NonNull
  public static AbstractLottieCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.layout_lottie_card, root, attachToRoot, component);
  }
}
