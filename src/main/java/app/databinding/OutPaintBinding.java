/*
 * Declares typed fields for the out-paint layout, including an OutPaintView and the binding of an
 * included generate-ratio layout. Only the protected constructor is here, and a subclass finds the
 * views and passes them in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elrino.synevan.widget.OutPaintView;

public abstract class OutPaintBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final OutPaintView outPaintView;

  /**
   * The included layout is held as its own binding, so its views are reached through this field.
   */
  @NonNull
  public final LayoutGenerateRatioBinding generateRatioLayout;

  protected OutPaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleText, View divider, OutPaintView outPaintView,
      LayoutGenerateRatioBinding generateRatioLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
    this.divider = divider;
    this.outPaintView = outPaintView;
    this.generateRatioLayout = generateRatioLayout;
  }
}
