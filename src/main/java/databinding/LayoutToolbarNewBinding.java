/*
 * View binding for a FrameLayout that holds one required TextView, txtChoose. bind looks up its id
 * among the root's descendants and either returns a binding or throws NullPointerException naming
 * the missing resource. There is no inflate method, so the view must already exist, for example as
 * an included layout.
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

public final class LayoutToolbarNewBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.TextView txtChoose;

  private LayoutToolbarNewBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.TextView txtChoose) {
    this.rootView = rootView;
    this.txtChoose = txtChoose;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The id comes from ResourceIds; it must match the id in the layout being bound, or the
      // lookup returns null.
      id = ResourceIds.txtChoose;
      android.widget.TextView txtChoose = ViewBindings.findChildViewById(rootView, id);
      if (txtChoose == null) {
        break missingId;
      }

      return new LayoutToolbarNewBinding((android.widget.FrameLayout) rootView, txtChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
