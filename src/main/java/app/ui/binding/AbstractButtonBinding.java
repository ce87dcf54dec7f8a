/*
 * Holds typed references to the four child views of a button layout: a button, an icon, a
 * container and a label. A subclass finds these views and passes them to the protected
 * constructor. The constructor forwards the binding component, root and observed-field count to
 * ViewDataBinding, then stores each view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractButtonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnUnLock;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView labelText;

  /**
   * Each view argument is stored unchanged in its final field, so a subclass must pass non-null
   * views to honour the annotations.
   */
  protected AbstractButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnUnLock, ImageView iconImage, LinearLayout buttonContainer,
      TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUnLock = btnUnLock;
    this.iconImage = iconImage;
    this.buttonContainer = buttonContainer;
    this.labelText = labelText;
  }
}
