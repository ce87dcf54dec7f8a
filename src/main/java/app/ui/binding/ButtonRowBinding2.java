/*
 * Exposes a button, an icon and a row layout from a data-bound layout as final fields set once by
 * a subclass constructor, forwarding the component, root and field count to the base class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonRowBinding2 extends ViewDataBinding {

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout row;

  protected ButtonRowBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton primaryButton, ImageView icon, LinearLayout row) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.icon = icon;
    this.row = row;
  }
}
