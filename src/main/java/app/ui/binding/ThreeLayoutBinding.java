/*
 * Gives typed access to a layout whose ConstraintLayout root holds left and right LinearLayouts, a
 * title TextView and two divider views. bind treats the root itself as contentLayout, then looks
 * up the five children by id, stopping at the first one that is absent and throwing with its
 * resource name. inflate builds the view detached, adds it to the parent when attachToParent is
 * true, and defers to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class ThreeLayoutBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root once for this field and again for rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView titleText;

  /**
   * titleText comes before the two dividers here, and both dividers are plain Views, so swapping
   * them in a call compiles and exchanges top and bottom.
   */
  private ThreeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout leftContainer,
      @NonNull LinearLayout rightContainer, @NonNull TextView titleText, @NonNull View topDivider,
      @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(LayoutIds.threeLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeLayoutBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException rather than the missing-view exception.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    // id holds the id being searched for, so after a break it names the missing view.
    int id;
    missingId: {
      // Lookup order is left, right, title, top divider, bottom divider; with both dividers
      // missing, the message names only the top divider id.
      id = ResourceIds.leftContainer;
      LinearLayout leftContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = ResourceIds.rightContainer;
      LinearLayout rightContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      // The title view is looked up by the headerTitle id.
      id = ResourceIds.headerTitle;
      TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.topDivider;
      // Looked up as a plain View, so any view type with this id passes.
      View topDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = ResourceIds.bottomDivider;
      View bottomDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // rootView and contentLayout are passed as separate arguments but refer to the same view.
      return new ThreeLayoutBinding((ConstraintLayout) rootView, contentLayout, leftContainer,
          rightContainer, titleText, topDivider, bottomDivider);
    }
    // The numeric id becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
