/*
 * Abstract data-binding base for a photo result layout: text views, two buttons, two cards, a
 * constraint Group, several image views and a divider are public final fields, set once by the
 * constructor. Callers obtain an instance through inflate; the three-argument form fills in
 * DataBindingUtil's default component and delegates to the four-argument form, which asks
 * ViewDataBinding.inflateInternal for the binding registered for the layout id. Rebinding
 * behaviour lives in the concrete subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base for fragment_photo_result. Besides the views, it holds two nested bindings,
 * errorBinding and overlayBinding, which are not views.
 */
public abstract class ResultCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView resultCard;

  @NonNull
  public final CardView originalCard;

  /**
   * A ConstraintLayout Group toggles the visibility of all the views it references together.
   */
  @NonNull
  public final Group actionGroup;

  @NonNull
  public final RoundedImageView resultImage;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final SimpleDraweeView previewImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView captionText;

  /**
   * Typed as GenerateErrorBinding, the same type GenerateResultBinding casts its slot 3 include
   * to.
   */
  @NonNull
  public final GenerateErrorBinding errorBinding;

  @NonNull
  public final View dividerView;

  /**
   * Declared as AbstractButtonBinding, so any subclass of it can fill this slot.
   */
  @NonNull
  public final AbstractButtonBinding overlayBinding;

  /**
   * Parameter order is fixed by the subclass call; several parameters share a type, so a swap
   * compiles but misassigns views.
   */
  protected ResultCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, AppCompatImageView iconImage, MaterialButton primaryButton,
      MaterialButton secondaryButton, TextView subtitleText, ConstraintLayout rootLayout,
      ConstraintLayout contentLayout, CardView resultCard, CardView originalCard,
      Group actionGroup, RoundedImageView resultImage, AppCompatImageView badgeImage,
      ImageView firstImage, SimpleDraweeView previewImage, ImageView secondImage,
      TextView captionText, GenerateErrorBinding errorBinding, View dividerView,
      AbstractButtonBinding overlayBinding) {
    // The local field count comes from the subclass and sizes ViewDataBinding's observable slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.resultCard = resultCard;
    this.originalCard = originalCard;
    this.actionGroup = actionGroup;
    this.resultImage = resultImage;
    this.badgeImage = badgeImage;
    this.firstImage = firstImage;
    this.previewImage = previewImage;
    this.secondImage = secondImage;
    this.captionText = captionText;
    this.errorBinding = errorBinding;
    this.dividerView = dividerView;
    this.overlayBinding = overlayBinding;
  }

  /**
   * Uses DataBindingUtil's default binding component, which is null unless one was set with
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static ResultCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated, leaving the three-argument overload as the usual entry point.
   */
  @Deprecated
  @NonNull
  public static ResultCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only while fragment_photo_result maps to a ResultCardBinding subclass; otherwise
    // it throws ClassCastException.
    return (ResultCardBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.FRAGMENT_PHOTO_RESULT, root, attachToRoot, bindingComponent);
  }
}
