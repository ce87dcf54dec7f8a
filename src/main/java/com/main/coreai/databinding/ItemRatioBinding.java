/*
 * Wraps the item_ratio layout: a FrameLayout root with a background view, a ratio icon and a ratio
 * label. inflate builds the view tree and passes its root to bind. bind finds the three children
 * by their ResourceIds values in field order, then either returns the binding or throws a
 * NullPointerException carrying the resource name of the first one missing.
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

public final class ItemRatioBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.view.View ctnBackground;

  @NonNull
  public final android.widget.ImageView imgRatioStyle;

  @NonNull
  public final android.widget.TextView tvRatioStyle;

  private ItemRatioBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.view.View ctnBackground, @NonNull android.widget.ImageView imgRatioStyle, @NonNull android.widget.TextView tvRatioStyle) {
    this.rootView = rootView;
    this.ctnBackground = ctnBackground;
    this.imgRatioStyle = imgRatioStyle;
    this.tvRatioStyle = tvRatioStyle;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach, so the view gets parent's layout params but not a
    // place in it. The addView below attaches it, and a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.item_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id still set to the missing view. For example, a found
    // ctnBackground but absent imgRatioStyle reports imgRatioStyle's resource name, and
    // tvRatioStyle is never looked up.
    missingId: {
      id = ResourceIds.ctnBackground;
      android.view.View ctnBackground = ViewBindings.findChildViewById(rootView, id);
      if (ctnBackground == null) {
        break missingId;
      }

      id = ResourceIds.imgRatioStyle;
      android.widget.ImageView imgRatioStyle = ViewBindings.findChildViewById(rootView, id);
      if (imgRatioStyle == null) {
        break missingId;
      }

      id = ResourceIds.tvRatioStyle;
      android.widget.TextView tvRatioStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatioStyle == null) {
        break missingId;
      }

      return new ItemRatioBinding((android.widget.FrameLayout) rootView, ctnBackground, imgRatioStyle, tvRatioStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
