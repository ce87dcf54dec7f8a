/*
 * View binding for the activity_generate_photo layout, holding direct references to its root
 * ConstraintLayout and thirteen child views. The inflate overloads inflate the layout and hand the
 * root to bind. Bind looks up each child by an id from ResourceIds and builds the binding only
 * when every one is found. Callers reach the views through the public final fields and the root
 * through getRoot, and nothing is looked up again after construction.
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

public final class ActivityGeneratePhotoBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout; bind casts the passed root to this type, and getRoot
   * exposes it.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView btnChangePhoto;

  @NonNull
  public final com.main.coreai.cropper.AICropImageView cropImageView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout ctlGenerateAction;

  @NonNull
  public final android.widget.ImageView imgClose;

  @NonNull
  public final android.widget.ImageView imgReward;

  @NonNull
  public final android.widget.ImageView imgStyle;

  @NonNull
  public final android.widget.ImageView imgVip;

  /**
   * The five rbCrop fields are separate RadioButton references; this class sets no listener or
   * checked state on them.
   */
  @NonNull
  public final android.widget.RadioButton rbCrop11;

  @NonNull
  public final android.widget.RadioButton rbCrop169;

  @NonNull
  public final android.widget.RadioButton rbCrop45;

  @NonNull
  public final android.widget.RadioButton rbCrop916;

  @NonNull
  public final android.widget.RadioButton rbCropFree;

  @NonNull
  public final android.widget.TextView txtDescription;

  /**
   * Private so that instances come only from bind, which has already checked every child argument
   * for null.
   */
  private ActivityGeneratePhotoBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView btnChangePhoto, @NonNull com.main.coreai.cropper.AICropImageView cropImageView, @NonNull androidx.constraintlayout.widget.ConstraintLayout ctlGenerateAction, @NonNull android.widget.ImageView imgClose, @NonNull android.widget.ImageView imgReward, @NonNull android.widget.ImageView imgStyle, @NonNull android.widget.ImageView imgVip, @NonNull android.widget.RadioButton rbCrop11, @NonNull android.widget.RadioButton rbCrop169, @NonNull android.widget.RadioButton rbCrop45, @NonNull android.widget.RadioButton rbCrop916, @NonNull android.widget.RadioButton rbCropFree, @NonNull android.widget.TextView txtDescription) {
    this.rootView = rootView;
    this.btnChangePhoto = btnChangePhoto;
    this.cropImageView = cropImageView;
    this.ctlGenerateAction = ctlGenerateAction;
    this.imgClose = imgClose;
    this.imgReward = imgReward;
    this.imgStyle = imgStyle;
    this.imgVip = imgVip;
    this.rbCrop11 = rbCrop11;
    this.rbCrop169 = rbCrop169;
    this.rbCrop45 = rbCrop45;
    this.rbCrop916 = rbCrop916;
    this.rbCropFree = rbCropFree;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneratePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneratePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than the parent. That root is what bind needs to search for the children and
    // cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_generate_photo, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first id whose child is not found. For example, if
   * imgReward is absent, the lookups for btnChangePhoto through imgClose succeed, id holds
   * ResourceIds.imgReward at the break, and the message ends with that id's resource name.
   */
  @NonNull
  public static ActivityGeneratePhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so on any break out of this block id names the
    // view that was missing.
    missingId: {
      id = ResourceIds.btnChangePhoto;
      // findChildViewById searches the root's descendants, not the root itself.
      android.widget.TextView btnChangePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePhoto == null) {
        break missingId;
      }

      id = ResourceIds.cropImageView;
      com.main.coreai.cropper.AICropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = ResourceIds.ctlGenerateAction;
      androidx.constraintlayout.widget.ConstraintLayout ctlGenerateAction = ViewBindings.findChildViewById(rootView, id);
      if (ctlGenerateAction == null) {
        break missingId;
      }

      id = ResourceIds.imgClose;
      android.widget.ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = ResourceIds.imgReward;
      android.widget.ImageView imgReward = ViewBindings.findChildViewById(rootView, id);
      if (imgReward == null) {
        break missingId;
      }

      id = ResourceIds.imgStyle;
      android.widget.ImageView imgStyle = ViewBindings.findChildViewById(rootView, id);
      if (imgStyle == null) {
        break missingId;
      }

      id = ResourceIds.imgVip;
      android.widget.ImageView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      id = ResourceIds.rbCrop11;
      android.widget.RadioButton rbCrop11 = ViewBindings.findChildViewById(rootView, id);
      if (rbCrop11 == null) {
        break missingId;
      }

      id = ResourceIds.rbCrop169;
      android.widget.RadioButton rbCrop169 = ViewBindings.findChildViewById(rootView, id);
      if (rbCrop169 == null) {
        break missingId;
      }

      id = ResourceIds.rbCrop45;
      android.widget.RadioButton rbCrop45 = ViewBindings.findChildViewById(rootView, id);
      if (rbCrop45 == null) {
        break missingId;
      }

      id = ResourceIds.rbCrop916;
      android.widget.RadioButton rbCrop916 = ViewBindings.findChildViewById(rootView, id);
      if (rbCrop916 == null) {
        break missingId;
      }

      id = ResourceIds.rbCropFree;
      android.widget.RadioButton rbCropFree = ViewBindings.findChildViewById(rootView, id);
      if (rbCropFree == null) {
        break missingId;
      }

      id = ResourceIds.txtDescription;
      android.widget.TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityGeneratePhotoBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, btnChangePhoto, cropImageView, ctlGenerateAction, imgClose, imgReward, imgStyle, imgVip, rbCrop11, rbCrop169, rbCrop45, rbCrop916, rbCropFree, txtDescription);
    }
    // getResourceName throws Resources.NotFoundException instead if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
