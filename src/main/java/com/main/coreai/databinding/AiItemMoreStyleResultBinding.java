/*
 * Wraps an inflated ai_item_more_style_result layout: a FrameLayout root holding a style image and
 * a style name text. bind finds both children by id and throws with the missing view's resource
 * name if either is absent. Each inflate overload inflates the layout unattached, adds the root to
 * the parent only when asked, and then calls bind.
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

public final class AiItemMoreStyleResultBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.ImageView imgStyle;

  @NonNull
  public final android.widget.TextView tvStyleName;

  /**
   * Private, so instances come only from bind, which has already found both views.
   */
  private AiItemMoreStyleResultBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView imgStyle, @NonNull android.widget.TextView tvStyleName) {
    this.rootView = rootView;
    this.imgStyle = imgStyle;
    this.tvStyleName = tvStyleName;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiItemMoreStyleResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiItemMoreStyleResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout root itself, which bind casts
    // to FrameLayout.
    View root = inflater.inflate(R.layout.ai_item_more_style_result, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiItemMoreStyleResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it holds the id of the first view that was
    // not found.
    missingId: {
      id = ResourceIds.imgStyle;
      android.widget.ImageView imgStyle = ViewBindings.findChildViewById(rootView, id);
      if (imgStyle == null) {
        break missingId;
      }

      id = ResourceIds.tvStyleName;
      android.widget.TextView tvStyleName = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new AiItemMoreStyleResultBinding((android.widget.FrameLayout) rootView, imgStyle, tvStyleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
