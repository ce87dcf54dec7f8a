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

public final class DialogLoadingApiBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout ctlRootView;

  @NonNull
  public final android.widget.ImageView giftView;

  @NonNull
  public final android.widget.ImageView imgCloseLoading;

  private DialogLoadingApiBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout ctlRootView, @NonNull android.widget.ImageView giftView, @NonNull android.widget.ImageView imgCloseLoading) {
    this.rootView = rootView;
    this.ctlRootView = ctlRootView;
    this.giftView = giftView;
    this.imgCloseLoading = imgCloseLoading;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingApiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingApiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingApiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = ResourceIds.ctlRootView;
      androidx.constraintlayout.widget.ConstraintLayout ctlRootView = ViewBindings.findChildViewById(rootView, id);
      if (ctlRootView == null) {
        break missingId;
      }

      id = ResourceIds.giftView;
      android.widget.ImageView giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      id = ResourceIds.imgCloseLoading;
      android.widget.ImageView imgCloseLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseLoading == null) {
        break missingId;
      }

      return new DialogLoadingApiBinding((android.widget.FrameLayout) rootView, ctlRootView, giftView, imgCloseLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
