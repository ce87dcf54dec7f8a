/*
 * Holds the four views of a layout with a button, an icon, a title and a divider, which a subclass
 * constructor passes in, and exposes them as public final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ButtonImageBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton actionButton;
  @NonNull
  public final android.widget.ImageView icon;
  @NonNull
  public final android.widget.TextView title;
  @NonNull
  public final View divider;

  protected ButtonImageBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.appcompat.widget.AppCompatButton actionButton
      , android.widget.ImageView icon
      , android.widget.TextView title
      , View divider
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.icon = icon;
    this.title = title;
    this.divider = divider;
  }
}
