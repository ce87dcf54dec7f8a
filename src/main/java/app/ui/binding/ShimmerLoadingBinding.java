/*
 * Binds a loading placeholder whose root is a ShimmerFrameLayout. bind finds the one required
 * child, a LinearLayout, and builds an instance holding it and the root. The root is stored both
 * as rootView and as the shimmerView field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.di.ResourceIds;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerLoadingBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private ShimmerLoadingBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerLoadingBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup returns null, the block exits with id set to contentLayout, and an exception
    // naming that resource is thrown. A root of another type fails the cast with
    // ClassCastException.
    missingId: {
      id = ResourceIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      final ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) rootView;

      return new ShimmerLoadingBinding((ShimmerFrameLayout) rootView, contentLayout, shimmerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
