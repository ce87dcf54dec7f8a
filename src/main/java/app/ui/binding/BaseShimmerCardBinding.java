/*
 * Declares final, non-null references to the views of a shimmer placeholder card: the shimmer
 * frame, card, image, title, subtitle, price and action button. A subclass such as
 * ShimmerPlaceholderBinding resolves these views and passes them all in one constructor call.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class BaseShimmerCardBinding extends ViewDataBinding {
  @NonNull
  public final Button action;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView price;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * The parameter order differs from the field order. Subclasses must match arguments to this
   * parameter list by position and type, not to the field list above.
   */
  protected BaseShimmerCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView title, Button action, TextView subtitle, CardView card,
      ShimmerFrameLayout shimmer, TextView price) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
    this.action = action;
    this.subtitle = subtitle;
    this.card = card;
    this.shimmer = shimmer;
    this.price = price;
  }
}
