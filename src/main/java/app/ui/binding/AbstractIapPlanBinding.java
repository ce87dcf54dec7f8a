/*
 * Abstract data-binding base for a purchase plan layout, exposing eighteen views and one nested
 * binding as public final fields. A subclass such as IapPlanBinding maps the inflated views to
 * these slots and passes them in through the constructor, after which the fields are never
 * reassigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.elrino.artimindchatbox.widget.CountdownView;

/**
 * Extends ViewDataBinding directly, so rebinding, pending checks and variable handling all come
 * from the subclass.
 */
public abstract class AbstractIapPlanBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconTop;

  @NonNull
  public final ImageView iconBottom;

  @NonNull
  public final LinearLayout bonusRow;

  @NonNull
  public final LinearLayout creditRow;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView periodText;

  @NonNull
  public final TextView trialText;

  @NonNull
  public final TextView featureText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView legalText;

  @NonNull
  public final CountdownView countdownView;

  /**
   * A nested binding for an included layout, not a view; IapPlanBinding registers it as contained,
   * so it is invalidated and rebound along with the outer binding.
   */
  @NonNull
  public final GridTextBinding featureIapBinding;

  /**
   * Parameters follow field order; since many share a type, swapping two TextView arguments
   * compiles yet wires each field to the other view.
   */
  protected AbstractIapPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, TextView titleText, LinearLayout container,
      ImageView iconLeft, ImageView iconTop, ImageView iconBottom, LinearLayout bonusRow,
      LinearLayout creditRow, TextView priceText, TextView oldPriceText, TextView discountText,
      TextView periodText, TextView trialText, TextView featureText, TextView noteText,
      TextView footerText, TextView legalText, CountdownView countdownView,
      GridTextBinding featureIapBinding) {
    // IapPlanBinding passes 1 here, one observable local field for its single nested binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.container = container;
    this.iconLeft = iconLeft;
    this.iconTop = iconTop;
    this.iconBottom = iconBottom;
    this.bonusRow = bonusRow;
    this.creditRow = creditRow;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
    this.discountText = discountText;
    this.periodText = periodText;
    this.trialText = trialText;
    this.featureText = featureText;
    this.noteText = noteText;
    this.footerText = footerText;
    this.legalText = legalText;
    this.countdownView = countdownView;
    this.featureIapBinding = featureIapBinding;
  }
}
