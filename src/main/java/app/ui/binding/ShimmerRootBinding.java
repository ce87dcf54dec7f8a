package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding whose root is a {@link ShimmerFrameLayout} and which binds no child views.
 * <p>
 * The {@link #bind(View)} method throws a {@link NullPointerException} if the root view is null.
 */
public final class ShimmerRootBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout root;

  private ShimmerRootBinding(@NonNull ShimmerFrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShimmerRootBinding bind(@NonNull View rootView) {
    // Explicit check despite @NonNull. A null rootView fails here with the message "rootView"
    // rather than inside the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ShimmerFrameLayout throws ClassCastException.
    return new ShimmerRootBinding((ShimmerFrameLayout) rootView);
  }
}
