// Stand-in for the in-house ad SDK's view binding of its banner layout (com.ads.control.databinding): the core-AI
// all-styles binding wraps the two banner slots of its layout in it. The stand-in SDK loads no banner, so the binding
// holds just the slot's root view.
package com.ads.control.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutBannerControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutBannerControlBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerControlBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutBannerControlBinding((FrameLayout) rootView);
  }
}
