/*
 * Wraps a layout_background_sub view tree, whose root is a FrameLayout holding two
 * ConstraintLayouts. Either inflate creates the tree and then calls bind, or bind is handed a tree
 * directly. Bind looks up both child views by the ids in ResourceIds and builds the binding only
 * when it finds them all; otherwise it throws.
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

public final class LayoutBackgroundSubBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout ctlBackground;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout ctlBeforeAfterBackground;

  private LayoutBackgroundSubBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout ctlBackground, @NonNull androidx.constraintlayout.widget.ConstraintLayout ctlBeforeAfterBackground) {
    this.rootView = rootView;
    this.ctlBackground = ctlBackground;
    this.ctlBeforeAfterBackground = ctlBeforeAfterBackground;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBackgroundSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBackgroundSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters.
    // Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_background_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBackgroundSubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block while id still holds the id that was searched
    // for, so the code after the block can name it.
    missingId: {
      id = ResourceIds.ctlBackground;
      androidx.constraintlayout.widget.ConstraintLayout ctlBackground = ViewBindings.findChildViewById(rootView, id);
      if (ctlBackground == null) {
        break missingId;
      }

      id = ResourceIds.ctlBeforeAfterBackground;
      androidx.constraintlayout.widget.ConstraintLayout ctlBeforeAfterBackground = ViewBindings.findChildViewById(rootView, id);
      if (ctlBeforeAfterBackground == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of any other view class ends in a
      // ClassCastException.
      return new LayoutBackgroundSubBinding((android.widget.FrameLayout) rootView, ctlBackground, ctlBeforeAfterBackground);
    }
    // Example: if ctlBackground is found but ctlBeforeAfterBackground is not, id holds the second
    // id, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
