/*
 * Wraps an existing view tree with a FrameLayout root and two TextViews, tvDescription and
 * tvTitle; FragmentOnboardingSlide3Binding holds one in a field. There is no inflate method, so
 * the views must already exist when bind is called. Bind finds both views by their ResourceIds ids
 * and throws, naming the first one that is missing.
 */
package com.elrino.artimindchatbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

public final class LayoutTextOnboardingNewBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.TextView tvDescription;

  @NonNull
  public final android.widget.TextView tvTitle;

  private LayoutTextOnboardingNewBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.TextView tvDescription, @NonNull android.widget.TextView tvTitle) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextOnboardingNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // tvDescription is looked up before tvTitle, so when both are missing the exception names
    // tvDescription.
    missingId: {
      id = ResourceIds.tvDescription;
      android.widget.TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; the two text views are stored as found.
      return new LayoutTextOnboardingNewBinding((android.widget.FrameLayout) rootView, tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
