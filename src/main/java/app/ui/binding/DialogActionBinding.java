/*
 * Holds direct references to the ten views of a dialog layout: an action button, a container, a
 * group, two icons, two animation views and three text fields. A concrete subclass fills them once
 * through the protected constructor. The static inflate methods are the entry points. Both load
 * the dialog_action layout through the data-binding machinery, which builds the matching concrete
 * binding and returns it typed as this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import app.di.LayoutIds;

public abstract class DialogActionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final LottieAnimationView successAnimation;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView footerText;

  protected DialogActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, ConstraintLayout container, Group contentGroup,
      ImageView iconView, ImageView secondIcon, LottieAnimationView loadingAnimation,
      LottieAnimationView successAnimation, TextView titleText, TextView messageText,
      TextView footerText) {
    // The superclass keeps the binding component, the root view and the count of observed local
    // fields. Each view field below is final and is set exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.container = container;
    this.contentGroup = contentGroup;
    this.iconView = iconView;
    this.secondIcon = secondIcon;
    this.loadingAnimation = loadingAnimation;
    this.successAnimation = successAnimation;
    this.titleText = titleText;
    this.messageText = messageText;
    this.footerText = footerText;
  }

  @NonNull
  public static DialogActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless one has been set there.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<DialogActionBinding>inflateInternal(inflater, LayoutIds.dialog_action, null, false, component);
  }
}
