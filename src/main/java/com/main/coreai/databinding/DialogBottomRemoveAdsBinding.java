/*
 * Wraps an inflated dialog_bottom_remove_ads layout: a FrameLayout root with two TextView buttons,
 * one to remove ads and one to watch an ad. bind finds both by id and throws, naming the missing
 * one, if either is absent. The inflate overloads inflate unattached, add the root to the parent
 * only on request, and then bind it.
 */
package com.main.coreai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

import com.elrino.artimindchatbox.R;

public final class DialogBottomRemoveAdsBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.TextView btnRemoveAds;

  @NonNull
  public final android.widget.TextView btnWatchAd;

  /**
   * Private, so instances only come from bind once both buttons are known to exist.
   */
  private DialogBottomRemoveAdsBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.TextView btnRemoveAds, @NonNull android.widget.TextView btnWatchAd) {
    this.rootView = rootView;
    this.btnRemoveAds = btnRemoveAds;
    this.btnWatchAd = btnWatchAd;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomRemoveAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomRemoveAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that root is the layout's own top view, as bind expects.
    View root = inflater.inflate(R.layout.dialog_bottom_remove_ads, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomRemoveAdsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On a break, id still holds the id of the button that was not found, which feeds the
    // exception message.
    missingId: {
      id = ResourceIds.btnRemoveAds;
      android.widget.TextView btnRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAds == null) {
        break missingId;
      }

      id = ResourceIds.btnWatchAd;
      android.widget.TextView btnWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAd == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new DialogBottomRemoveAdsBinding((android.widget.FrameLayout) rootView, btnRemoveAds, btnWatchAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
