/*
 * Data-binding class for the activity_home layout that adds five views to those already held by
 * the parent binding it extends. Its constructor passes the first six views through to the parent
 * and keeps the rest. The static inflate and bind overloads all resolve to ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_home and cast the result to this type.
 */
package com.elrino.artimindchatbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elrino.artimindchatbox.R;

/**
 * The main home's binding of activity_home. The India home binds the same layout as databinding.ActivityHomeBinding,
 * so this one extends it (imgSetting is theirs) and the layout's one mapped binding serves both screens.
 */
public abstract class ActivityHomeBinding extends databinding.ActivityHomeBinding {
  @NonNull
  public final android.widget.TextView btnRetry;

  @NonNull
  public final android.widget.FrameLayout flShimmer;

  @NonNull
  public final android.widget.LinearLayout llSub;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCategory;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vpStyle;

  /**
   * Argument order matters: the six views after _localFieldCount go to the parent constructor in
   * that order, and only btnRetry through vpStyle are stored here.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.bottomnavigation.BottomNavigationView bottomNavView, android.widget.ImageView imageSubWithoutAnim, android.widget.ImageView imageTwo, android.widget.ImageView imgSetting, com.airbnb.lottie.LottieAnimationView imgSub, android.view.View layoutItemsSub, android.widget.TextView btnRetry, android.widget.FrameLayout flShimmer, android.widget.LinearLayout llSub, androidx.recyclerview.widget.RecyclerView rvCategory, androidx.viewpager2.widget.ViewPager2 vpStyle) {
    super(_bindingComponent, _root, _localFieldCount, bottomNavView, imageSubWithoutAnim, imageTwo, imgSetting, imgSub, layoutItemsSub);
    this.btnRetry = btnRetry;
    this.flShimmer = flShimmer;
    this.llSub = llSub;
    this.rvCategory = rvCategory;
    this.vpStyle = vpStyle;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, which is null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the binding the library creates for activity_home extends this
    // class; otherwise it throws ClassCastException.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
