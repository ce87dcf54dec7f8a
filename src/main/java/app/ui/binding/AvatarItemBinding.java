/*
 * Holds typed references to the avatar image, title text and ConstraintLayout root of the
 * item_avatar layout, and creates that layout through the data binding runtime. The three-argument
 * inflate passes the default binding component to the four-argument form. That form casts the
 * result of inflateInternal to this type. A concrete subclass such as PhotoCardBinding2 fills the
 * three fields through the protected constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.LayoutIds;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class AvatarItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  /**
   * Subclasses pass in the views they resolved from the layout. The fields are final, so these
   * views stay fixed for the life of the binding.
   */
  protected AvatarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatar, ConstraintLayout root, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.root = root;
    this.title = title;
  }

  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the binding the runtime creates for item_avatar is not
    // an AvatarItemBinding.
    return (AvatarItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_avatar, root, attachToRoot, component);
  }
}
