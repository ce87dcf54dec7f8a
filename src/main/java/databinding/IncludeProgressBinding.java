/*
 * Wraps an already inflated FrameLayout as a view binding with no child fields; bind rejects null
 * and casts, and getRoot returns that same view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class IncludeProgressBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  private IncludeProgressBinding(@NonNull android.widget.FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProgressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type fails here with ClassCastException.
    return new IncludeProgressBinding((android.widget.FrameLayout) rootView);
  }
}
