/*
 * Exposes a content screen's views as public final fields so code can set content on them
 * directly: header, body and footer containers, its images, texts and a divider. A subclass
 * resolves every view and hands them to the protected constructor. The constructor passes the
 * component, root and observed-field count to ViewDataBinding and then stores each view. Nothing
 * here reads or changes the views; the class only carries the references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractContentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView iconImage;

  /**
   * Unlike the other images this one is a ShapeableImageView, so callers can change its shape
   * through that widget's API.
   */
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Declared as a plain View, so only generic View operations are available without a cast.
   */
  @NonNull
  public final View dividerView;

  /**
   * The argument order must match the order the subclass passes. A swapped pair of same-typed
   * views, such as two ImageViews, still compiles but binds the wrong view.
   */
  protected AbstractContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerLayout, ConstraintLayout bodyLayout, ConstraintLayout footerLayout,
      ImageView iconImage, ShapeableImageView avatarImage, ImageView photoImage,
      ImageView thumbnailImage, ImageView previewImage, ImageView badgeImage,
      ImageView closeImage, ImageView shareImage, ImageView playImage,
      ConstraintLayout contentLayout, LinearLayout listContainer, TextView titleText,
      TextView subtitleText, TextView descriptionText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.iconImage = iconImage;
    this.avatarImage = avatarImage;
    this.photoImage = photoImage;
    this.thumbnailImage = thumbnailImage;
    this.previewImage = previewImage;
    this.badgeImage = badgeImage;
    this.closeImage = closeImage;
    this.shareImage = shareImage;
    this.playImage = playImage;
    this.contentLayout = contentLayout;
    this.listContainer = listContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.dividerView = dividerView;
  }
}
