/*
 * Holds a ConstraintLayout, a SliderView, an image and a label, plus static inflate methods that
 * create the sliderCard layout and return its binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SliderCardBinding2 extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;
  @NonNull
  public final com.elrino.artimindchatbox.widget.SliderView slider;
  @NonNull
  public final android.widget.ImageView image;
  @NonNull
  public final android.widget.TextView label;

  /**
   * Stores each argument straight into its same-named field. The root parameter is separate from
   * _root, the binding's own root view, though a subclass may pass the same view for both.
   */
  protected SliderCardBinding2(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout root
      , com.elrino.artimindchatbox.widget.SliderView slider
      , android.widget.ImageView image
      , android.widget.TextView label
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.slider = slider;
    this.image = image;
    this.label = label;
  }
  // methods
  @NonNull
  public static app.ui.binding.SliderCardBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static app.ui.binding.SliderCardBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates LayoutIds.sliderCard into root, attaching only when attachToRoot is true, and casts
    // the result to this type.
    return (app.ui.binding.SliderCardBinding2) androidx.databinding.ViewDataBinding.<app.ui.binding.SliderCardBinding2>inflateInternal(inflater, app.di.LayoutIds.sliderCard, root, attachToRoot, bindingComponent);

  }
}
