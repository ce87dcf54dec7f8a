/*
 * Abstract data-binding class that holds typed references to seven views of the profile layout,
 * stored in final fields by the protected constructor that subclasses call. The static inflate
 * methods inflate that layout through ViewDataBinding.inflateInternal and return the binding. The
 * one-argument form passes the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;

public abstract class ProfileBinding2 extends ViewDataBinding {

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final LinearLayout frame;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView badge;

  protected ProfileBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, AppCompatImageView avatar, LinearLayout frame, TextView label,
      TextView subtitle, TextView hint, TextView badge) {
    // The component, root view and local field count go to ViewDataBinding before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.avatar = avatar;
    this.frame = frame;
    this.label = label;
    this.subtitle = subtitle;
    this.hint = hint;
    this.badge = badge;
  }

  @NonNull
  public static ProfileBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root view comes back detached, and the
    // caller must add it to a container.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.profile, null, false, component);
  }
}
