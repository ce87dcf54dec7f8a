/*
 * View binding for the profile layout, whose root is a ConstraintLayout holding four required
 * children: two plain Views, a FrameLayout and an ImageView. inflate creates the layout,
 * optionally adds it to a parent, and passes it to bind. bind looks up the four ids under the root
 * in field order and either builds the binding or throws NullPointerException naming the first
 * missing id. The layout id and the child ids come from different classes, R and ResourceIds, so
 * both must describe the same layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

import com.elrino.artimindchatbox.R;

public final class ProfileBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Typed as View, so a widget of any kind with this id is accepted without a failing cast.
   */
  @NonNull
  public final android.view.View avatar;

  @NonNull
  public final android.widget.FrameLayout frame;

  @NonNull
  public final android.widget.ImageView imgAdReward;

  @NonNull
  public final android.view.View subtitle;

  private ProfileBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.view.View avatar, @NonNull android.widget.FrameLayout frame, @NonNull android.widget.ImageView imgAdReward, @NonNull android.view.View subtitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.frame = frame;
    this.imgAdReward = imgAdReward;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used here only for layout params; addView below attaches the root when asked
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = ResourceIds.avatar;
      android.view.View avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ResourceIds.frame;
      // Assigning to FrameLayout casts the found view, so a view of another type with this id
      // throws ClassCastException.
      android.widget.FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ResourceIds.imgAdReward;
      android.widget.ImageView imgAdReward = ViewBindings.findChildViewById(rootView, id);
      if (imgAdReward == null) {
        break missingId;
      }

      id = ResourceIds.subtitle;
      android.view.View subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ProfileBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, avatar, frame, imgAdReward, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
