/*
 * Abstract binding that exposes the views of a selectable row: root, a Group, icon, radio button,
 * and title, subtitle and value texts. A subclass resolves the seven views and passes them through
 * the single constructor, which only stores them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class RadioItemBinding extends ViewDataBinding {
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatRadioButton radio;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  /**
   * The parameter order matches the assignment order below, not the field declaration order.
   * Subclasses must pass views in this sequence.
   */
  protected RadioItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, Group group, ImageView icon, AppCompatRadioButton radio,
      TextView title, TextView subtitle, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.group = group;
    this.icon = icon;
    this.radio = radio;
    this.title = title;
    this.subtitle = subtitle;
    this.value = value;
  }
}
