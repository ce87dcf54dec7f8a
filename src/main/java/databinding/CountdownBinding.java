/*
 * Wraps an existing view whose FrameLayout root holds a ConstraintLayout and four TextViews named
 * for the first and second digits of minutes and seconds. bind looks each one up by its
 * ResourceIds id and builds the binding only when all five are found. Otherwise it throws, naming
 * the first view that is absent. There is no inflate, so the caller supplies the view.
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

public final class CountdownBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

  @NonNull
  public final android.widget.TextView tvMinuteFirst;

  @NonNull
  public final android.widget.TextView tvMinuteSecond;

  @NonNull
  public final android.widget.TextView tvSecondFirst;

  @NonNull
  public final android.widget.TextView tvSecondSecond;

  private CountdownBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout clRoot, @NonNull android.widget.TextView tvMinuteFirst, @NonNull android.widget.TextView tvMinuteSecond, @NonNull android.widget.TextView tvSecondFirst, @NonNull android.widget.TextView tvSecondSecond) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvMinuteFirst = tvMinuteFirst;
    this.tvMinuteSecond = tvMinuteSecond;
    this.tvSecondFirst = tvSecondFirst;
    this.tvSecondSecond = tvSecondSecond;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountdownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in the order clRoot, tvMinuteFirst, tvMinuteSecond, tvSecondFirst,
    // tvSecondSecond. id always holds the one being looked up, so a break leaves it on the first
    // missing view.
    missingId: {
      id = ResourceIds.clRoot;
      androidx.constraintlayout.widget.ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = ResourceIds.tvMinuteFirst;
      android.widget.TextView tvMinuteFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteFirst == null) {
        break missingId;
      }

      id = ResourceIds.tvMinuteSecond;
      android.widget.TextView tvMinuteSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteSecond == null) {
        break missingId;
      }

      id = ResourceIds.tvSecondFirst;
      android.widget.TextView tvSecondFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondFirst == null) {
        break missingId;
      }

      id = ResourceIds.tvSecondSecond;
      android.widget.TextView tvSecondSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondSecond == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout; any other type throws ClassCastException
      // here, after all five views were found.
      return new CountdownBinding((android.widget.FrameLayout) rootView, clRoot, tvMinuteFirst, tvMinuteSecond, tvSecondFirst, tvSecondSecond);
    }
    // getResourceName turns the numeric id into a readable name; for example, a root lacking only
    // tvSecondFirst yields a message ending in that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
