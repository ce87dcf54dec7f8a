/*
 * Data binding for activity_on_boarding_slide1 with two child fields, a FrameLayout and a
 * TextView. The library's mapper builds the concrete instance and passes those views to the
 * protected constructor. The static methods only choose the parent, the attachment and the binding
 * component before they delegate with this layout id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), which is null unless a default was set with
 * setDefaultComponent.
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

public abstract class OnBoardingSlide1Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.TextView btnNext;

  /**
   * Both views are found by the library before this runs and stay fixed for the life of the
   * binding.
   */
  protected OnBoardingSlide1Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout adContainer, android.widget.TextView btnNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnNext = btnNext;
  }

  @NonNull
  public static OnBoardingSlide1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnBoardingSlide1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false only borrows root's layout params.
    return ViewDataBinding.<OnBoardingSlide1Binding>inflateInternal(inflater, R.layout.activity_on_boarding_slide1, root, attachToRoot, component);
  }

  @NonNull
  public static OnBoardingSlide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnBoardingSlide1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OnBoardingSlide1Binding>inflateInternal(inflater, R.layout.activity_on_boarding_slide1, null, false, component);
  }

  public static OnBoardingSlide1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnBoardingSlide1Binding bind(@NonNull View view, @Nullable Object component) {
    return (OnBoardingSlide1Binding)bind(component, view, R.layout.activity_on_boarding_slide1);
  }
}
