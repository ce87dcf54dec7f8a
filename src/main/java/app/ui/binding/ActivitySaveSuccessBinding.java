/*
 * Gives typed access to the views of the activity_save_success_text_to_image layout, so screens
 * reach them through fields instead of lookups by id. An implementation supplies every view
 * through the protected constructor, which stores each one in a final field. The static inflate
 * methods build the view tree from that layout and return the implementation, while bind wraps a
 * tree that is already inflated. The overloads without a component pass DataBindingUtil's default
 * component. Every path names the same layout id, so the variants differ only in parent handling
 * and component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elrino.artimindchatbox.R;

public abstract class ActivitySaveSuccessBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton actionButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final androidx.constraintlayout.widget.Group contentGroup;

  @NonNull
  public final android.widget.ImageView mainImage;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView previewImage;

  @NonNull
  public final android.widget.ImageView secondaryImage;

  @NonNull
  public final android.widget.ImageView icon1;

  @NonNull
  public final android.widget.ImageView icon2;

  @NonNull
  public final android.widget.ImageView icon3;

  @NonNull
  public final android.widget.ImageView icon4;

  @NonNull
  public final android.widget.ImageView icon5;

  /**
   * Binding of a nested part of the layout, whose views are reached through its own fields rather
   * than through the views listed here.
   */
  @NonNull
  public final AbstractCardInfoBinding bannerCountdown;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  @NonNull
  public final android.widget.LinearLayout iconsLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView subtitleText;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView descriptionText;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView titleText;

  @NonNull
  public final android.view.View dividerView;

  /**
   * Each argument is stored unchanged, so the views must arrive in this parameter order.
   * Neighbouring parameters of the same type, such as icon1 to icon5 or the three text views,
   * would be swapped without any compile error.
   */
  protected ActivitySaveSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton actionButton, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.constraintlayout.widget.Group contentGroup, android.widget.ImageView mainImage, com.google.android.material.imageview.ShapeableImageView previewImage, android.widget.ImageView secondaryImage, android.widget.ImageView icon1, android.widget.ImageView icon2, android.widget.ImageView icon3, android.widget.ImageView icon4, android.widget.ImageView icon5, AbstractCardInfoBinding bannerCountdown, androidx.constraintlayout.widget.ConstraintLayout contentLayout, android.widget.LinearLayout iconsLayout, androidx.constraintlayout.widget.ConstraintLayout headerLayout, com.google.android.material.textview.MaterialTextView subtitleText, com.google.android.material.textview.MaterialTextView descriptionText, com.google.android.material.textview.MaterialTextView titleText, android.view.View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.contentGroup = contentGroup;
    this.mainImage = mainImage;
    this.previewImage = previewImage;
    this.secondaryImage = secondaryImage;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.bannerCountdown = bannerCountdown;
    this.contentLayout = contentLayout;
    this.iconsLayout = iconsLayout;
    this.headerLayout = headerLayout;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters and the tree is returned unattached.
   */
  @NonNull
  public static ActivitySaveSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaveSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal inflates the layout and returns its binding, typed as this
    // class.
    return ViewDataBinding.<ActivitySaveSuccessBinding>inflateInternal(inflater, R.layout.activity_save_success_text_to_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySaveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters declared on the root element are not resolved
    // against a container, and the tree stays unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaveSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySaveSuccessBinding>inflateInternal(inflater, R.layout.activity_save_success_text_to_image, null, false, component);
  }

  public static ActivitySaveSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySaveSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the given view against this layout id, so the view has to come from
    // that layout for the cast to hold.
    return (ActivitySaveSuccessBinding)bind(component, view, R.layout.activity_save_success_text_to_image);
  }
}
