/*
 * Declares the typed view fields for a row layout with an image, a title and a divider, plus the
 * static inflate entry points that build it. The three-argument inflate passes the default
 * DataBindingComponent to the four-argument one, which inflates the row layout through
 * inflateInternal and casts the result to this type. The concrete subclass fills the three fields
 * through the protected constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;

import app.di.LayoutIds;

public abstract class DraweeRowBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  protected DraweeRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView imageView, TextView titleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
    this.divider = divider;

  }

  @NonNull
  public static DraweeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DraweeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if inflateInternal returns a binding that is not a
    // DraweeRowBinding.
    return (DraweeRowBinding)inflateInternal(inflater, LayoutIds.draweeRow, root, attachToRoot, component);
  }

}
