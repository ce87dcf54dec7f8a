/*
 * Holds typed references to 31 views of the home screen layout for use with the data binding
 * runtime. There is no inflate or bind helper: a subclass constructor, such as the one in
 * HomeScreenBindingImpl, finds the views and passes them into the protected constructor. Each
 * field is final and non-null and is set once, so callers can read the fields directly after
 * construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class HomeScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final ConstraintLayout middleContainer;

  @NonNull
  public final ConstraintLayout bottomContainer;

  /**
   * groupOne and groupTwo, like groupPrompt and groupPhotoWatermark below, are ConstraintLayout
   * Group helpers. Changing a Group's visibility changes every view it references in the layout.
   */
  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final ImageView imageSeven;

  @NonNull
  public final ConstraintLayout panelLayout;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  /**
   * dividerOne and dividerTwo are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final Group groupPrompt;

  @NonNull
  public final Group groupPhotoWatermark;

  @NonNull
  public final ImageView imgPhotoResult;

  @NonNull
  public final ConstraintLayout cslDownloadStandard;

  @NonNull
  public final ConstraintLayout cslDownloadQuality;

  @NonNull
  public final ImageView imgDownloadQuality;

  @NonNull
  public final ImageView imgDownloadStantard;

  @NonNull
  public final TextView tvGenerateFailed;

  /**
   * Parameters arrive in the order the fields are declared, and each is stored unchanged. Many
   * neighbouring parameters share a type, such as the run of ImageViews, so a subclass that passes
   * them out of order still compiles but fills a field with the wrong view.
   */
  protected HomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIcon, ConstraintLayout topContainer, ConstraintLayout middleContainer,
      ConstraintLayout bottomContainer, Group groupOne, Group groupTwo, ImageView imageOne,
      ImageView imageTwo, ImageView imageThree, ImageView imageFour, ImageView imageFive,
      AppCompatImageView closeIcon, ImageView imageSix, ImageView imageSeven,
      ConstraintLayout panelLayout, TextView textOne, TextView textTwo, TextView textThree,
      TextView textFour, TextView textFive, TextView textSix, View dividerOne, View dividerTwo,
      Group groupPrompt, Group groupPhotoWatermark, ImageView imgPhotoResult,
      ConstraintLayout cslDownloadStandard, ConstraintLayout cslDownloadQuality,
      ImageView imgDownloadQuality, ImageView imgDownloadStantard, TextView tvGenerateFailed) {
    // The superclass receives the root and the local field count before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.topContainer = topContainer;
    this.middleContainer = middleContainer;
    this.bottomContainer = bottomContainer;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.closeIcon = closeIcon;
    this.imageSix = imageSix;
    this.imageSeven = imageSeven;
    this.panelLayout = panelLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.groupPrompt = groupPrompt;
    this.groupPhotoWatermark = groupPhotoWatermark;
    this.imgPhotoResult = imgPhotoResult;
    this.cslDownloadStandard = cslDownloadStandard;
    this.cslDownloadQuality = cslDownloadQuality;
    this.imgDownloadQuality = imgDownloadQuality;
    this.imgDownloadStantard = imgDownloadStantard;
    this.tvGenerateFailed = tvGenerateFailed;
  }
}
