/*
 * Declares the single LottieAnimationView field for the lottie_view layout and inflates that
 * layout through ViewDataBinding.inflateInternal. inflate supplies the default binding component.
 * inflateWithComponent passes root and attachToRoot through unchanged and casts the result to this
 * type.
 */
package app.databinding;

import com.elrino.artimindchatbox.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieViewBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * A subclass passes animationView in, and it is stored once after the superclass receives the
   * root.
   */
  protected LottieViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
  }

  @NonNull
  public static LottieViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LottieViewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (LottieViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lottie_view, root, attachToRoot, bindingComponent);
  }
}
