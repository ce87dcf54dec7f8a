/*
 * Declares the typed view fields of an item layout with three ConstraintLayouts (top, middle,
 * bottom), three ImageViews, a RoundedCornerImageView and three TextViews, plus the static inflate
 * methods for it. A concrete subclass passes the views to the protected constructor; inflate uses
 * the default DataBindingComponent and inflateInternal, then casts the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrino.artimindchatbox.classes.main.remove_obj.ui.RoundedCornerImageView;

import app.di.LayoutIds;

public abstract class RemoveObjectItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final ImageView overlayIcon;

  @NonNull
  public final RoundedCornerImageView imageView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Parameters are grouped by type: layouts as bottom, middle, top; image views as left icon,
   * thumbnail, overlay; text views as title, subtitle, action. Same-typed arguments can be swapped
   * without a compile error, so callers must match this order.
   */
  protected RemoveObjectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLayout, ConstraintLayout middleLayout, ConstraintLayout topLayout,
      ImageView leftIcon, ImageView thumbnail, ImageView overlayIcon, RoundedCornerImageView imageView,
      TextView titleText, TextView subtitleText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are assigned in a different order than the parameters; only the pairing of each
    // parameter with its field matters.
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.leftIcon = leftIcon;
    this.thumbnail = thumbnail;
    this.overlayIcon = overlayIcon;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;

  }

  @NonNull
  public static RemoveObjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RemoveObjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if inflateInternal returns a binding that is not a
    // RemoveObjectItemBinding.
    return (RemoveObjectItemBinding)inflateInternal(inflater, LayoutIds.removeObjectItem, root, attachToRoot, component);
  }

}
