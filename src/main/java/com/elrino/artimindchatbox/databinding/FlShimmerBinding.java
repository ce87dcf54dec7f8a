/*
 * View binding for a layout whose FrameLayout root holds a ShimmerFrameLayout. Bind finds that
 * child by ResourceIds.shimmerContainerNative and wraps both views in the binding; the class has
 * no inflate method of its own.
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

public final class FlShimmerBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerContainerNative;

  private FlShimmerBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.facebook.shimmer.ShimmerFrameLayout shimmerContainerNative) {
    this.rootView = rootView;
    this.shimmerContainerNative = shimmerContainerNative;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the shimmerContainerNative id when no descendant of the
   * root has that id; the lookup does not match the root itself.
   */
  @NonNull
  public static FlShimmerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = ResourceIds.shimmerContainerNative;
      com.facebook.shimmer.ShimmerFrameLayout shimmerContainerNative = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerNative == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed root is not a FrameLayout.
      return new FlShimmerBinding((android.widget.FrameLayout) rootView, shimmerContainerNative);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
