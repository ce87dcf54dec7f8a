/*
 * Declares the typed views of a dialog layout with a title, a message and negative and positive
 * buttons, plus the static inflate methods that build it through inflateInternal with the default
 * component. A subclass supplies the views through the protected constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import app.di.LayoutIds;

public abstract class TwoButtonDialogBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final TextView titleText;

  /**
   * Negative comes before positive and title before message; both pairs share a type, so a swapped
   * call compiles and wires the wrong view.
   */
  protected TwoButtonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton negativeButton, AppCompatButton positiveButton, TextView titleText,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.titleText = titleText;
    this.messageText = messageText;

  }

  @NonNull
  public static TwoButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TwoButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if inflateInternal returns a binding that is not a
    // TwoButtonDialogBinding.
    return (TwoButtonDialogBinding)inflateInternal(inflater, LayoutIds.twoButtonDialog, root, attachToRoot, component);
  }

}
