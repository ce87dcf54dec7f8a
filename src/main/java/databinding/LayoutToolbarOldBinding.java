/*
 * View binding for a FrameLayout with two required children, the ImageView imgChoose and the
 * TextView txtTitle, whose ids come from ResourceIds. It has no inflate method, so bind expects an
 * existing view such as an included layout.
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

public final class LayoutToolbarOldBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.ImageView imgChoose;

  @NonNull
  public final android.widget.TextView txtTitle;

  private LayoutToolbarOldBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView imgChoose, @NonNull android.widget.TextView txtTitle) {
    this.rootView = rootView;
    this.imgChoose = imgChoose;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarOldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first null; id keeps the last id tried, so if
    // imgChoose exists but txtTitle does not, the message ends with txtTitle's resource name.
    missingId: {
      id = ResourceIds.imgChoose;
      android.widget.ImageView imgChoose = ViewBindings.findChildViewById(rootView, id);
      if (imgChoose == null) {
        break missingId;
      }

      id = ResourceIds.txtTitle;
      android.widget.TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new LayoutToolbarOldBinding((android.widget.FrameLayout) rootView, imgChoose, txtTitle);
    }
    // If the id is unknown to the root's resources, getResourceName throws
    // Resources.NotFoundException before the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
