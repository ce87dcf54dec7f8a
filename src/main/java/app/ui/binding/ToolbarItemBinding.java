/*
 * Holds references to the label, icon, pinging image, LinearLayout container and ConstraintLayout
 * root of the item_toolbar layout, and creates that layout through the data binding runtime. The
 * three-argument inflate supplies the default binding component and defers to the deprecated
 * overload. That overload casts the result of inflateInternal to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;

public abstract class ToolbarItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView pinging;

  @NonNull
  public final ConstraintLayout root;

  /**
   * The root field is whatever ConstraintLayout the subclass passes in. In ToolbarRowBinding it is
   * the layoutContent view, not the layout's top-level view.
   */
  protected ToolbarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, ConstraintLayout root, ImageView icon, ImageView pinging,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.root = root;
    this.icon = icon;
    this.pinging = pinging;
    this.container = container;
  }

  @NonNull
  public static ToolbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the binding created for item_toolbar is not a
    // ToolbarItemBinding.
    return (ToolbarItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_toolbar, root, attachToRoot, component);
  }
}
