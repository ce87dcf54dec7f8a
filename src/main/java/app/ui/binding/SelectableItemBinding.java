/*
 * Abstract data-binding base for a selectable list item: a card, a checkbox, an icon, a content
 * row and five text views, exposed as public final fields set once in the constructor. The static
 * inflate overloads create it for the item_selectable layout id, the short form supplying
 * DataBindingUtil's default component.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;

public abstract class SelectableItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatCheckBox selectCheckBox;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView badgeText;

  /**
   * Views are stored in parameter order; five share the TextView type, so a swapped argument still
   * compiles.
   */
  protected SelectableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatCheckBox selectCheckBox, ImageView iconImage,
      LinearLayout contentLayout, TextView titleText, TextView subtitleText, TextView priceText,
      TextView discountText, TextView badgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.selectCheckBox = selectCheckBox;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.discountText = discountText;
    this.badgeText = badgeText;
  }

  /**
   * Short form that passes DataBindingUtil's default component on to the four-argument overload.
   */
  @NonNull
  public static SelectableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes the binding component as a plain Object.
   */
  @Deprecated
  @NonNull
  public static SelectableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal returns the binding registered for item_selectable; the cast throws
    // ClassCastException if that class does not extend SelectableItemBinding.
    return (SelectableItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.item_selectable, root, attachToRoot, bindingComponent);
  }
}
