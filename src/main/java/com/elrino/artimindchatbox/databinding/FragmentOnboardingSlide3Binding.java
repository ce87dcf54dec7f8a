/*
 * Typed handle on the views of the fragment_onboarding_slide3 layout. The static inflate overloads
 * create the views from that layout, and bind wraps a view tree that already exists. Every route
 * goes through ViewDataBinding and comes back cast to this class, whose constructor stores each
 * view in a final field. Two text blocks are held as their own bindings,
 * LayoutTextOnboardingNewBinding and LayoutTextOnboardingOldBinding, next to an ad frame, a
 * shimmer binding and two background images.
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

public abstract class FragmentOnboardingSlide3Binding extends ViewDataBinding {
  @NonNull
  public final com.elrino.artimindchatbox.databinding.FlShimmerBinding flShimmer;

  @NonNull
  public final android.widget.FrameLayout frAds;

  @NonNull
  public final android.widget.ImageView imgBackgroundOnboarding;

  @NonNull
  public final android.widget.ImageView imgBackgroundOnboarding2;

  @NonNull
  public final com.elrino.artimindchatbox.databinding.LayoutTextOnboardingNewBinding layoutTextOnboardingNew;

  @NonNull
  public final com.elrino.artimindchatbox.databinding.LayoutTextOnboardingOldBinding layoutTextOnboardingOld;

  @NonNull
  public final android.view.View lnContentTop;

  /**
   * Protected, so only a subclass of this abstract type builds it; _localFieldCount goes to
   * ViewDataBinding unchanged and the views are stored exactly as given.
   */
  protected FragmentOnboardingSlide3Binding(Object _bindingComponent, View _root, int _localFieldCount, com.elrino.artimindchatbox.databinding.FlShimmerBinding flShimmer, android.widget.FrameLayout frAds, android.widget.ImageView imgBackgroundOnboarding, android.widget.ImageView imgBackgroundOnboarding2, com.elrino.artimindchatbox.databinding.LayoutTextOnboardingNewBinding layoutTextOnboardingNew, com.elrino.artimindchatbox.databinding.LayoutTextOnboardingOldBinding layoutTextOnboardingOld, android.view.View lnContentTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flShimmer = flShimmer;
    this.frAds = frAds;
    this.imgBackgroundOnboarding = imgBackgroundOnboarding;
    this.imgBackgroundOnboarding2 = imgBackgroundOnboarding2;
    this.layoutTextOnboardingNew = layoutTextOnboardingNew;
    this.layoutTextOnboardingOld = layoutTextOnboardingOld;
    this.lnContentTop = lnContentTop;
  }

  @NonNull
  public static FragmentOnboardingSlide3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so callers need no component of their own, and
    // defers to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingSlide3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here; root and attachToRoot are passed through to the inflation as
    // the caller gave them.
    return ViewDataBinding.<FragmentOnboardingSlide3Binding>inflateInternal(inflater, R.layout.fragment_onboarding_slide3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingSlide3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingSlide3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached, and the caller has to
    // add it to a view group itself.
    return ViewDataBinding.<FragmentOnboardingSlide3Binding>inflateInternal(inflater, R.layout.fragment_onboarding_slide3, null, false, component);
  }

  public static FragmentOnboardingSlide3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardingSlide3Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed with the view tells the base bind which layout to bind against; its
    // result is then cast back to this class.
    return (FragmentOnboardingSlide3Binding)bind(component, view, R.layout.fragment_onboarding_slide3);
  }
}
