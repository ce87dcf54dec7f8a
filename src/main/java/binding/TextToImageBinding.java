/*
 * Abstract data-binding base for R.layout.text_to_image_loading_screen, exposing one view as a
 * public field. Each inflate overload either inflates into an optional parent or inflates
 * detached. They use the default DataBindingComponent unless one is passed. bind wraps a view that
 * is already inflated. All paths go through ViewDataBinding, which returns the concrete subclass
 * for this layout, such as TextToImageLoadingScreenBindingImpl.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elrino.artimindchatbox.R;

public abstract class TextToImageBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View TextToImageBinding;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because it observes
   * nothing.
   */
  protected TextToImageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View TextToImageBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.TextToImageBinding = TextToImageBinding;
  }

  @NonNull
  public static TextToImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextToImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TextToImageBinding>inflateInternal(inflater, R.layout.text_to_image_loading_screen, root, attachToRoot, component);
  }

  @NonNull
  public static TextToImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextToImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach false returns the inflated view unattached and without parent
    // layout params.
    return ViewDataBinding.<TextToImageBinding>inflateInternal(inflater, R.layout.text_to_image_loading_screen, null, false, component);
  }

  public static TextToImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextToImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which concrete binding to build for the view; the result
    // is cast to this base type.
    return (TextToImageBinding)bind(component, view, R.layout.text_to_image_loading_screen);
  }
}
