/*
 * Abstract data-binding base for a list screen: a root ConstraintLayout, a background image, a
 * Lottie animation view, two RecyclerViews, title and subtitle text and three plain views, all
 * public final and set once in the constructor. It adds no binding logic; a subclass supplies the
 * views and the rebinding behaviour.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AbstractListScreenBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RecyclerView secondListView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View overlayView;

  /**
   * Views are stored in parameter order; the two RecyclerView parameters share a type, so passing
   * them swapped would still compile.
   */
  protected AbstractListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView backgroundImage, LottieAnimationView animationView,
      RecyclerView listView, RecyclerView secondListView, TextView titleText, TextView subtitleText,
      View dividerTop, View dividerBottom, View overlayView) {
    // The local field count reserves observable slots in ViewDataBinding before any field here is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.backgroundImage = backgroundImage;
    this.animationView = animationView;
    this.listView = listView;
    this.secondListView = secondListView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.overlayView = overlayView;
  }
}
