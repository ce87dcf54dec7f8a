/*
 * Wraps a layout_onboard_v2_item tree: a FrameLayout root with three TextViews, btnNext,
 * txtDescription and txtTitle. Inflate creates the tree, attaches it to a parent if asked, and
 * hands it to bind. Bind finds the three views by their ResourceIds ids in a fixed order. It
 * either returns a binding holding them or throws, naming the first id it could not find.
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

import com.elrino.artimindchatbox.R;

public final class LayoutOnboardV2ItemBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.TextView btnNext;

  @NonNull
  public final android.widget.TextView txtDescription;

  @NonNull
  public final android.widget.TextView txtTitle;

  private LayoutOnboardV2ItemBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.TextView btnNext, @NonNull android.widget.TextView txtDescription, @NonNull android.widget.TextView txtTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardV2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardV2ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here whatever the caller asked, so the views are bound only after the
    // optional addView below; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.layout_onboard_v2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardV2ItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run btnNext, then txtDescription, then txtTitle. The first one missing exits with id
    // left at that view's id, and the later ones are never searched.
    missingId: {
      id = ResourceIds.btnNext;
      android.widget.TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = ResourceIds.txtDescription;
      android.widget.TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = ResourceIds.txtTitle;
      android.widget.TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new LayoutOnboardV2ItemBinding((android.widget.FrameLayout) rootView, btnNext, txtDescription, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id is turned into its resource name for the message; a NullPointerException is thrown
    // rather than a null binding returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
