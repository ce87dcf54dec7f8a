/*
 * Data-binding class for the fragment_onboarding_slide1 layout. Besides a FrameLayout named frAds
 * and a background ImageView, it holds three nested bindings for included layouts: an
 * FlShimmerBinding and the new and old onboarding text bindings. Views inside those layouts are
 * reached through the nested objects. All inflate and bind overloads resolve to ViewDataBinding's
 * inflateInternal or bind with this layout id, using DataBindingUtil's default component where
 * none is passed.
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

public abstract class FragmentOnboardingSlide1Binding extends ViewDataBinding {
  /**
   * An FlShimmerBinding, so the shimmer view is flShimmer.shimmerContainerNative and its root
   * comes from flShimmer.getRoot.
   */
  @NonNull
  public final com.elrino.artimindchatbox.databinding.FlShimmerBinding flShimmer;

  @NonNull
  public final android.widget.FrameLayout frAds;

  @NonNull
  public final android.widget.ImageView imgBackgroundOnboarding;

  /**
   * Both text layouts are held at once; this class does not choose between the new and the old
   * one.
   */
  @NonNull
  public final com.elrino.artimindchatbox.databinding.LayoutTextOnboardingNewBinding layoutTextOnboardingNew;

  @NonNull
  public final com.elrino.artimindchatbox.databinding.LayoutTextOnboardingOldBinding layoutTextOnboardingOld;

  /**
   * Stores the five references in argument order after ViewDataBinding takes the root and field
   * count.
   */
  protected FragmentOnboardingSlide1Binding(Object _bindingComponent, View _root, int _localFieldCount, com.elrino.artimindchatbox.databinding.FlShimmerBinding flShimmer, android.widget.FrameLayout frAds, android.widget.ImageView imgBackgroundOnboarding, com.elrino.artimindchatbox.databinding.LayoutTextOnboardingNewBinding layoutTextOnboardingNew, com.elrino.artimindchatbox.databinding.LayoutTextOnboardingOldBinding layoutTextOnboardingOld) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flShimmer = flShimmer;
    this.frAds = frAds;
    this.imgBackgroundOnboarding = imgBackgroundOnboarding;
    this.layoutTextOnboardingNew = layoutTextOnboardingNew;
    this.layoutTextOnboardingOld = layoutTextOnboardingOld;
  }

  @NonNull
  public static FragmentOnboardingSlide1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingSlide1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnboardingSlide1Binding>inflateInternal(inflater, R.layout.fragment_onboarding_slide1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingSlide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingSlide1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached and lacks container layout parameters.
    return ViewDataBinding.<FragmentOnboardingSlide1Binding>inflateInternal(inflater, R.layout.fragment_onboarding_slide1, null, false, component);
  }

  public static FragmentOnboardingSlide1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardingSlide1Binding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_onboarding_slide1 layout for the cast to hold.
    return (FragmentOnboardingSlide1Binding)bind(component, view, R.layout.fragment_onboarding_slide1);
  }
}
