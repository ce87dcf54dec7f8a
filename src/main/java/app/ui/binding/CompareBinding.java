/*
 * Binds a FrameLayout root to twelve required child views without data binding. inflate builds the
 * layout without attaching it, adds it to the parent when asked, and then passes the root to bind.
 * bind looks up each child by id in a fixed order and either constructs the binding or throws,
 * naming the first id not found. getRoot returns the frame layout that was passed in.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.github.developer__.BeforeAfterSlider;

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class CompareBinding implements androidx.viewbinding.ViewBinding {

  /**
   * Kept private and exposed only through getRoot, which returns it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout beforeLayout;

  @NonNull
  public final ConstraintLayout afterLayout;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final Guideline guideMiddle;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final ImageView afterImage;

  @NonNull
  public final BeforeAfterSlider slider;

  @NonNull
  public final LinearLayout labels;

  @NonNull
  public final TextView beforeLabel;

  @NonNull
  public final TextView afterLabel;

  @NonNull
  public final View beforeDivider;

  @NonNull
  public final View afterDivider;

  private CompareBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout beforeLayout,
      @NonNull ConstraintLayout afterLayout, @NonNull Guideline guideStart,
      @NonNull Guideline guideMiddle, @NonNull Guideline guideEnd, @NonNull ImageView afterImage,
      @NonNull BeforeAfterSlider slider, @NonNull LinearLayout labels,
      @NonNull TextView beforeLabel, @NonNull TextView afterLabel, @NonNull View beforeDivider,
      @NonNull View afterDivider) {
    this.rootView = rootView;
    this.beforeLayout = beforeLayout;
    this.afterLayout = afterLayout;
    this.guideStart = guideStart;
    this.guideMiddle = guideMiddle;
    this.guideEnd = guideEnd;
    this.afterImage = afterImage;
    this.slider = slider;
    this.labels = labels;
    this.beforeLabel = beforeLabel;
    this.afterLabel = afterLabel;
    this.beforeDivider = beforeDivider;
    this.afterDivider = afterDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false lets the parent's layout params apply while leaving the
    // add step to the explicit addView below. As a result, bind always receives the inflated root
    // itself rather than the parent.
    View root = inflater.inflate(LayoutIds.compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompareBinding bind(@NonNull View rootView) {
    // Always holds the last id tried, so after a break it names the view that could not be found.
    int id;
    // Each lookup breaks out of this labeled block as soon as one view is absent, and the return
    // inside is reached only when all twelve are found. For example, if guideMiddle is absent, the
    // lookups stop there and id still equals ResourceIds.guideMiddle for the error message.
    missingId: {
      id = ResourceIds.beforeLayout;
      ConstraintLayout beforeLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (beforeLayout == null) {
        break missingId;
      }

      id = ResourceIds.afterLayout;
      ConstraintLayout afterLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (afterLayout == null) {
        break missingId;
      }

      id = ResourceIds.guideStart;
      Guideline guideStart = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = ResourceIds.guideMiddle;
      Guideline guideMiddle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guideMiddle == null) {
        break missingId;
      }

      id = ResourceIds.guideEnd;
      Guideline guideEnd = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = ResourceIds.afterImage;
      ImageView afterImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (afterImage == null) {
        break missingId;
      }

      id = ResourceIds.compareSlider;
      BeforeAfterSlider slider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = ResourceIds.labelsLayout;
      LinearLayout labels = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = ResourceIds.beforeLabel;
      TextView beforeLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (beforeLabel == null) {
        break missingId;
      }

      id = ResourceIds.afterLabel;
      TextView afterLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (afterLabel == null) {
        break missingId;
      }

      id = ResourceIds.beforeDivider;
      View beforeDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (beforeDivider == null) {
        break missingId;
      }

      id = ResourceIds.afterDivider;
      View afterDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (afterDivider == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new CompareBinding((FrameLayout) rootView, beforeLayout, afterLayout, guideStart,
          guideMiddle, guideEnd, afterImage, slider, labels, beforeLabel, afterLabel, beforeDivider,
          afterDivider);
    }
    // getResourceName turns the numeric id into its resource name for the message, and the failure
    // is raised as an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
