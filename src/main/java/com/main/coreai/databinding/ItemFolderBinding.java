/*
 * Holds the item_folder layout's FrameLayout root and its photo, folder-name and photo-count
 * views, found once so callers skip repeated lookups. Both inflate overloads inflate the layout
 * and hand the root to bind. bind looks up the three children by their ResourceIds ids and either
 * builds the binding or throws, naming the first id it could not find.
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

public final class ItemFolderBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.ImageView imgPhoto;

  @NonNull
  public final android.widget.TextView tvFolderName;

  @NonNull
  public final android.widget.TextView tvPhotoCount;

  private ItemFolderBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView imgPhoto, @NonNull android.widget.TextView tvFolderName, @NonNull android.widget.TextView tvPhotoCount) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.tvFolderName = tvFolderName;
    this.tvPhotoCount = tvPhotoCount;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params. Attaching is
    // done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id keeps the last id looked up, so a break from any check leaves it on the missing view. The
    // views are checked in field order, so if imgPhoto and tvFolderName are both absent the
    // message names imgPhoto's id.
    missingId: {
      id = ResourceIds.imgPhoto;
      android.widget.ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = ResourceIds.tvFolderName;
      android.widget.TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = ResourceIds.tvPhotoCount;
      android.widget.TextView tvPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout; any other root type fails here with a
      // ClassCastException.
      return new ItemFolderBinding((android.widget.FrameLayout) rootView, imgPhoto, tvFolderName, tvPhotoCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
