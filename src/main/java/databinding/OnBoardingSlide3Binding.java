/*
 * Data binding for activity_on_boarding_slide3 that exposes a FrameLayout and a TextView. The
 * library's mapper creates the concrete instance and passes the found views to the protected
 * constructor. Each static method only decides the parent, the attachment and the component, then
 * delegates with this layout id. Overloads that take no component fall back to
 * DataBindingUtil.getDefaultComponent(), which stays null unless set through setDefaultComponent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elrino.artimindchatbox.R;

public abstract class OnBoardingSlide3Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.TextView btnNext;

  /**
   * Both views come already found from the library and are kept in final fields for the life of
   * the binding.
   */
  protected OnBoardingSlide3Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout adContainer, android.widget.TextView btnNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnNext = btnNext;
  }

  @NonNull
  public static OnBoardingSlide3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnBoardingSlide3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the root joins root; if false, root serves only for layout params.
    return ViewDataBinding.<OnBoardingSlide3Binding>inflateInternal(inflater, R.layout.activity_on_boarding_slide3, root, attachToRoot, component);
  }

  @NonNull
  public static OnBoardingSlide3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnBoardingSlide3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OnBoardingSlide3Binding>inflateInternal(inflater, R.layout.activity_on_boarding_slide3, null, false, component);
  }

  public static OnBoardingSlide3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnBoardingSlide3Binding bind(@NonNull View view, @Nullable Object component) {
    return (OnBoardingSlide3Binding)bind(component, view, R.layout.activity_on_boarding_slide3);
  }
}
