/*
 * Binds a layout root to its ShimmerFrameLayout child. bind looks the child up by the id held in
 * ResourceIds and wraps both in a new binding, and getRoot hands the same root back. The binding
 * keeps no other state.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

import com.facebook.shimmer.ShimmerFrameLayout;

/** The binding of the home card's included native-ad placeholder: its shimmer, shown while the ad loads. */
public final class ViewBinder implements ViewBinding {
  @NonNull
  private final android.view.View rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerNative;

  /**
   * Private, so bind is the only way to build a binding, and bind passes a non-null shimmer.
   */
  private ViewBinder(@NonNull android.view.View rootView, @NonNull ShimmerFrameLayout shimmerContainerNative) {
    this.rootView = rootView;
    this.shimmerContainerNative = shimmerContainerNative;
  }

  @Override
  @NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBinder bind(@NonNull View rootView) {
    int id = ResourceIds.shimmerContainerNative;
    ShimmerFrameLayout shimmerContainerNative = ViewBindings.findChildViewById(rootView, id);
    // A missing child stops binding here with a NullPointerException naming the resource, so the
    // field is never left null.
    if (shimmerContainerNative == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewBinder(rootView, shimmerContainerNative);
  }
}
