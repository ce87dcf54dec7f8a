package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

public final class ViewBinder implements ViewBinding {
  @NonNull
  private final android.view.View rootView;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerContainerNative;

  private ViewBinder(@NonNull android.view.View rootView, @NonNull com.facebook.shimmer.ShimmerFrameLayout shimmerContainerNative) {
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
    int id;
    missingId: {
      id = ResourceIds.shimmerContainerNative;
      com.facebook.shimmer.ShimmerFrameLayout shimmerContainerNative = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerNative == null) {
        break missingId;
      }

      return new ViewBinder((android.view.View) rootView, shimmerContainerNative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
