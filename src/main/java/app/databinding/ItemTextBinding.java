/*
 * Declares typed fields for the item_text layout and inflates that layout through the data binding
 * runtime. inflate forwards to inflateWithComponent, which calls ViewDataBinding.inflateInternal
 * with R.layout.item_text and casts the result. A subclass constructor fills the three fields.
 */
package app.databinding;

import com.elrino.artimindchatbox.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView labelText;

  /**
   * Each view is stored once after the superclass receives the root and the local field count.
   */
  protected ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, LinearLayout container, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.container = container;
    this.labelText = labelText;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are forwarded unchanged to ViewDataBinding.inflateInternal, along with the value from DataBindingUtil.getDefaultComponent().
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTextBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated layout is added to root. When it is false, root only
    // supplies layout params, so an adapter can pass its parent with false and attach the view
    // later.
    return (ItemTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_text, root, attachToRoot, bindingComponent);
  }
}
