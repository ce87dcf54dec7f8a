/*
 * View binding whose root is a ShimmerFrameLayout containing a logo image, a DotsIndicator page
 * indicator and five labels. Only bind is offered, so the caller must supply an already inflated
 * view. bind resolves the seven children in a fixed order and builds the binding only if each is
 * found. Otherwise it throws a NullPointerException naming the first missing resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.di.ResourceIds;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class LoadingPagerBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Typed as ShimmerFrameLayout, so getRoot hands callers that type without a cast.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final DotsIndicator pageIndicator;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView labelThird;

  @NonNull
  public final TextView labelFourth;

  @NonNull
  public final TextView labelFifth;

  private LoadingPagerBinding(@NonNull ShimmerFrameLayout rootView, @NonNull ImageView logoImage,
      @NonNull DotsIndicator pageIndicator, @NonNull TextView labelFirst,
      @NonNull TextView labelSecond, @NonNull TextView labelThird, @NonNull TextView labelFourth,
      @NonNull TextView labelFifth) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.pageIndicator = pageIndicator;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
    this.labelFifth = labelFifth;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingPagerBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup out of the labeled block, so the error message after it
    // can name the view that failed.
    int id;
    missingId: {
      id = ResourceIds.U2;
      ImageView logoImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ResourceIds.k5;
      // Looked up like the plain views. A view with this id but of another type fails with
      // ClassCastException at this assignment, before the null check.
      DotsIndicator pageIndicator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = ResourceIds.P9;
      TextView labelFirst = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = ResourceIds.Q9;
      TextView labelSecond = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = ResourceIds.R9;
      TextView labelThird = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      id = ResourceIds.S9;
      TextView labelFourth = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelFourth == null) {
        break missingId;
      }

      id = ResourceIds.jc;
      TextView labelFifth = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelFifth == null) {
        break missingId;
      }

      // All seven views exist. The root cast throws ClassCastException unless the view passed in
      // is a ShimmerFrameLayout.
      return new LoadingPagerBinding((ShimmerFrameLayout) rootView, logoImage, pageIndicator,
          labelFirst, labelSecond, labelThird, labelFourth, labelFifth);
    }
    // Converts the failed id into its resource name for the message. getResourceName itself throws
    // if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
