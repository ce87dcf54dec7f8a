/*
 * Holds typed references to a layout's root ConstraintLayout, an image view, a text view and a
 * divider view. A subclass constructor hands these in so callers reach each view directly, while
 * the data-binding base class keeps the component, root and local field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class AvatarBinding2 extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final View divider;

  protected AvatarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, SimpleDraweeView avatar, TextView name, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.avatar = avatar;
    this.name = name;
    this.divider = divider;
  }
}
