/*
 * Wraps a view whose FrameLayout root holds a ShimmerFrameLayout: bind finds the shimmer container
 * by its ResourceIds id and keeps it together with the root. There is no inflate here, so the view
 * must already exist.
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

public final class BannerBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerContainerBanner;

  private BannerBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.facebook.shimmer.ShimmerFrameLayout shimmerContainerBanner) {
    this.rootView = rootView;
    this.shimmerContainerBanner = shimmerContainerBanner;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before the lookup so that, on a break, the error below names the shimmer
    // container's resource.
    missingId: {
      id = ResourceIds.shimmerContainerBanner;
      com.facebook.shimmer.ShimmerFrameLayout shimmerContainerBanner = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerBanner == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails on this cast with a ClassCastException.
      return new BannerBinding((android.widget.FrameLayout) rootView, shimmerContainerBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
