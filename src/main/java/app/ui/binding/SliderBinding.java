/*
 * Exposes a button, two image views, a SliderView and a title text as final fields set by a
 * subclass constructor. The static inflate methods create the layout by id through
 * inflateInternal, with no parent and without attaching. The one-argument form supplies
 * DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;

import com.elrino.artimindchatbox.widget.SliderView;
import com.google.android.material.button.MaterialButton;

public abstract class SliderBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final SliderView slider;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView title;

  protected SliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, ImageView leftImage, SliderView slider, ImageView rightImage,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.leftImage = leftImage;
    this.slider = slider;
    this.rightImage = rightImage;
    this.title = title;
  }

  @NonNull
  public static SliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated, yet it is still the path the one-argument overload takes; the component
   * argument may be null. With no parent, the caller must add the returned root to a view tree
   * itself.
   */
  @Deprecated
  @NonNull
  public static SliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.slider, null, false, component);
  }
}
