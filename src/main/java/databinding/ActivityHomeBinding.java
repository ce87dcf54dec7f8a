/*
 * Holds the views of the activity_home layout for data binding: a bottom navigation bar, three
 * image views, a Lottie animation view and a plain view. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_home. The overloads without a
 * component argument fill in DataBindingUtil's default component.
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

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavView;

  @NonNull
  public final android.widget.ImageView imageSubWithoutAnim;

  @NonNull
  public final android.widget.ImageView imageTwo;

  @NonNull
  public final android.widget.ImageView imgSetting;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView imgSub;

  @NonNull
  public final android.view.View layoutItemsSub;

  /**
   * The super call takes the root and the count of observable fields; the views arrive already
   * found and are stored as they are.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.bottomnavigation.BottomNavigationView bottomNavView, android.widget.ImageView imageSubWithoutAnim, android.widget.ImageView imageTwo, android.widget.ImageView imgSetting, com.airbnb.lottie.LottieAnimationView imgSub, android.view.View layoutItemsSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavView = bottomNavView;
    this.imageSubWithoutAnim = imageSubWithoutAnim;
    this.imageTwo = imageTwo;
    this.imgSetting = imgSetting;
    this.imgSub = imgSub;
    this.layoutItemsSub = layoutItemsSub;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_home under root, attaching it only when attachToRoot is true, and returns
    // its binding.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the view is left unattached, and the layout params on its XML root are
    // not resolved against any parent.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to ActivityHomeBinding relies on view being the root of an activity_home layout.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
