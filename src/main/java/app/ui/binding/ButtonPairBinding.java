/*
 * Stores the views of a layout with two buttons in a LinearLayout row, an icon, a title and a
 * message, all passed in by a subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ButtonPairBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton primaryButton;
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton secondaryButton;
  @NonNull
  public final android.widget.LinearLayout buttonLayout;
  @NonNull
  public final android.widget.ImageView icon;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final android.widget.TextView messageText;

  /**
   * Each argument goes straight into its same-named field with no type or null check, so a
   * subclass must pass the views in exactly this order.
   */
  protected ButtonPairBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.appcompat.widget.AppCompatButton primaryButton
      , androidx.appcompat.widget.AppCompatButton secondaryButton
      , android.widget.LinearLayout buttonLayout
      , android.widget.ImageView icon
      , android.widget.TextView titleText
      , android.widget.TextView messageText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.buttonLayout = buttonLayout;
    this.icon = icon;
    this.titleText = titleText;
    this.messageText = messageText;
  }
}
