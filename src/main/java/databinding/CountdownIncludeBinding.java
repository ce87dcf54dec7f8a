/*
 * Wraps an existing view whose FrameLayout root contains a ConstraintLayout plus four TextViews
 * named for the ones and tens digits of minutes and seconds. bind finds each by its ResourceIds id
 * and returns the binding only when all five exist; otherwise it throws with the name of the first
 * one missing. There is no inflate here, so the caller must provide the inflated view.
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

public final class CountdownIncludeBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

  @NonNull
  public final android.widget.TextView tvMinuteOnes;

  @NonNull
  public final android.widget.TextView tvMinuteTens;

  @NonNull
  public final android.widget.TextView tvSecondOnes;

  @NonNull
  public final android.widget.TextView tvSecondTens;

  private CountdownIncludeBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout clRoot, @NonNull android.widget.TextView tvMinuteOnes, @NonNull android.widget.TextView tvMinuteTens, @NonNull android.widget.TextView tvSecondOnes, @NonNull android.widget.TextView tvSecondTens) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvMinuteOnes = tvMinuteOnes;
    this.tvMinuteTens = tvMinuteTens;
    this.tvSecondOnes = tvSecondOnes;
    this.tvSecondTens = tvSecondTens;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountdownIncludeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order is clRoot, tvMinuteOnes, tvMinuteTens, tvSecondOnes, tvSecondTens;
    // assigning id before each search means a break leaves id on the first view not found.
    missingId: {
      id = ResourceIds.clRoot;
      androidx.constraintlayout.widget.ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = ResourceIds.tvMinuteOnes;
      android.widget.TextView tvMinuteOnes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteOnes == null) {
        break missingId;
      }

      id = ResourceIds.tvMinuteTens;
      android.widget.TextView tvMinuteTens = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteTens == null) {
        break missingId;
      }

      id = ResourceIds.tvSecondOnes;
      android.widget.TextView tvSecondOnes = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondOnes == null) {
        break missingId;
      }

      id = ResourceIds.tvSecondTens;
      android.widget.TextView tvSecondTens = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTens == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another type throws ClassCastException on this cast even
      // when every child view was found.
      return new CountdownIncludeBinding((android.widget.FrameLayout) rootView, clRoot, tvMinuteOnes, tvMinuteTens, tvSecondOnes, tvSecondTens);
    }
    // getResourceName maps the id back to its resource name; a root with no tvMinuteTens, for
    // example, fails here naming that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
