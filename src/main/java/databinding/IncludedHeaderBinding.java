/*
 * Wraps an existing FrameLayout in a view binding that has no child fields; bind checks for null
 * and casts, and getRoot returns that view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class IncludedHeaderBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  private IncludedHeaderBinding(@NonNull android.widget.FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException when the root is not a FrameLayout.
    return new IncludedHeaderBinding((android.widget.FrameLayout) rootView);
  }
}
