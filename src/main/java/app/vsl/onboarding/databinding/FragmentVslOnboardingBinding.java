/*
 * Holds the root FrameLayout and six children of the fragment_vsl_onboarding layout: two images, a
 * media3 PlayerView and three text views, found by ids taken from ResourceIds. inflate builds the
 * tree and passes it to bind. bind checks each child in a fixed order and returns a binding only
 * when all six are present; otherwise it throws, naming the first missing id.
 */
package app.vsl.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

import com.elrino.artimindchatbox.R;

public final class FragmentVslOnboardingBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.ImageView imgBackground;

  @NonNull
  public final android.widget.ImageView imgFirstVideoFrame;

  @NonNull
  public final androidx.media3.ui.PlayerView pvBackground;

  @NonNull
  public final android.widget.TextView tvBody;

  @NonNull
  public final android.widget.TextView tvNext;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Called only from bind after every view was found, so each field is non-null.
   */
  private FragmentVslOnboardingBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView imgBackground, @NonNull android.widget.ImageView imgFirstVideoFrame, @NonNull androidx.media3.ui.PlayerView pvBackground, @NonNull android.widget.TextView tvBody, @NonNull android.widget.TextView tvNext, @NonNull android.widget.TextView tvTitle) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgFirstVideoFrame = imgFirstVideoFrame;
    this.pvBackground = pvBackground;
    this.tvBody = tvBody;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVslOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is returned unattached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVslOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so that inflate returns the new root rather than parent. A non-null
    // parent still provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_vsl_onboarding, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVslOnboardingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = ResourceIds.imgBackground;
      android.widget.ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = ResourceIds.imgFirstVideoFrame;
      android.widget.ImageView imgFirstVideoFrame = ViewBindings.findChildViewById(rootView, id);
      if (imgFirstVideoFrame == null) {
        break missingId;
      }

      id = ResourceIds.pvBackground;
      // The found view is assigned to a PlayerView without a type check, so a view of another
      // class under this id fails with ClassCastException.
      androidx.media3.ui.PlayerView pvBackground = ViewBindings.findChildViewById(rootView, id);
      if (pvBackground == null) {
        break missingId;
      }

      id = ResourceIds.tvBody;
      android.widget.TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = ResourceIds.tvNext;
      android.widget.TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentVslOnboardingBinding((android.widget.FrameLayout) rootView, imgBackground, imgFirstVideoFrame, pvBackground, tvBody, tvNext, tvTitle);
    }
    // id holds the last lookup tried, which is the first one that failed. For example, with both
    // images present and no player view, the pvBackground id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
