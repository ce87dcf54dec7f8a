/*
 * View binding for the native ad dialog layout. It gathers the close control, the reward image,
 * the title and message texts, and the positive and negative buttons with their labels, all under
 * a FrameLayout root. inflate inflates native_ad_dialog without attaching it, adds it to the
 * parent only when attachToParent is true, then hands the root to bind. bind looks up all eight
 * views by id in a fixed order and either returns a binding with every field set or throws a
 * NullPointerException that names the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

import com.elrino.artimindchatbox.R;

public final class NativeAdDialogBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * The close control is a ConstraintLayout rather than a button widget, so a click listener set
   * here covers the whole container.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout closeButton;

  @NonNull
  public final android.widget.ImageView imgAdReward;

  @NonNull
  public final android.widget.TextView messageText;

  @NonNull
  public final android.widget.TextView negativeButton;

  /**
   * positiveButton, positiveButtonText and positiveLabel are three separate TextViews, and bind
   * fails unless all of them exist.
   */
  @NonNull
  public final android.widget.TextView positiveButton;

  @NonNull
  public final android.widget.TextView positiveButtonText;

  @NonNull
  public final android.widget.TextView positiveLabel;

  @NonNull
  public final android.widget.TextView titleText;

  private NativeAdDialogBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout closeButton, @NonNull android.widget.ImageView imgAdReward, @NonNull android.widget.TextView messageText, @NonNull android.widget.TextView negativeButton, @NonNull android.widget.TextView positiveButton, @NonNull android.widget.TextView positiveButtonText, @NonNull android.widget.TextView positiveLabel, @NonNull android.widget.TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.imgAdReward = imgAdReward;
    this.messageText = messageText;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.positiveButtonText = positiveButtonText;
    this.positiveLabel = positiveLabel;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs in order to
    // find the children and cast the root to FrameLayout.
    View root = inflater.inflate(R.layout.native_ad_dialog, parent, false);
    // The root is added to parent only after inflation, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets any of the eight lookups jump straight to the error path, with id
    // left at the view that failed.
    missingId: {
      // The lookups run in field order, so when several views are absent the error names the
      // earliest; for example, closeButton is reported before titleText.
      id = ResourceIds.closeButton;
      androidx.constraintlayout.widget.ConstraintLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.imgAdReward;
      android.widget.ImageView imgAdReward = ViewBindings.findChildViewById(rootView, id);
      if (imgAdReward == null) {
        break missingId;
      }

      id = ResourceIds.messageText;
      android.widget.TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ResourceIds.negativeButton;
      android.widget.TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = ResourceIds.positiveButton;
      android.widget.TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = ResourceIds.positiveButtonText;
      android.widget.TextView positiveButtonText = ViewBindings.findChildViewById(rootView, id);
      if (positiveButtonText == null) {
        break missingId;
      }

      id = ResourceIds.positiveLabel;
      android.widget.TextView positiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (positiveLabel == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded, so every field of the new binding is
      // non-null.
      return new NativeAdDialogBinding((android.widget.FrameLayout) rootView, closeButton, imgAdReward, messageText, negativeButton, positiveButton, positiveButtonText, positiveLabel, titleText);
    }
    // Builds the exception message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
