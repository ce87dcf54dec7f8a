/*
 * Base binding for the card item layout that keeps its card, photo, icon and label views as final
 * fields set once in the constructor. Its static inflate methods inflate the layout and return the
 * matching binding, and the three-argument form passes the default binding component to the
 * four-argument one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class CardItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final SimpleDraweeView photo;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  protected CardItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull CardView cardView, @NonNull SimpleDraweeView photo,
      @NonNull ImageView icon, @NonNull TextView label) {
    // The superclass keeps the root view and the count of observable local fields; the detail
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.photo = photo;
    this.icon = icon;
    this.label = label;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default component from DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The cast requires LayoutIds.ITEM_STYLE_RESULT to name a layout whose binding is a CardItemBinding, or
    // a ClassCastException follows.
    return (CardItemBinding)ViewDataBinding.<CardItemBinding>inflateInternal(inflater, LayoutIds.ITEM_STYLE_RESULT, parent, attachToParent, component);
  }
}
