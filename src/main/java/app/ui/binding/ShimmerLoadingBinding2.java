/*
 * View binding, not data binding, for a shimmer loading layout: bind finds two FrameLayout
 * children of a ShimmerFrameLayout root by id and wraps all three views, with no rebinding or
 * variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.di.ResourceIds;

public final class ShimmerLoadingBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ShimmerFrameLayout root;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  private ShimmerLoadingBinding2(@NonNull ShimmerFrameLayout root,
      @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame) {
    this.root = root;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShimmerLoadingBinding2 bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = ResourceIds.firstFrame;
      FrameLayout firstFrame = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = ResourceIds.secondFrame;
      FrameLayout secondFrame = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a ShimmerFrameLayout.
      return new ShimmerLoadingBinding2((ShimmerFrameLayout) rootView, firstFrame, secondFrame);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
