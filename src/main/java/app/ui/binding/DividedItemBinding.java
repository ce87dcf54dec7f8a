/*
 * Holds references to the image, label, divider view and LinearLayout container of the
 * item_divided layout, and creates that layout through the data binding runtime. The short inflate
 * overload supplies the default binding component and defers to the deprecated overload. That
 * overload asks inflateInternal for the binding and casts it to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class DividedItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView label;

  /**
   * The constructor takes the image before the container, although the fields are declared
   * container first. Subclasses must pass arguments in this parameter order.
   */
  protected DividedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView image, LinearLayout container, TextView label, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
    this.label = label;
    this.divider = divider;
  }

  @NonNull
  public static DividedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DividedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the binding created for item_divided is not a
    // DividedItemBinding.
    return (DividedItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_divided, root, attachToRoot, component);
  }
}
