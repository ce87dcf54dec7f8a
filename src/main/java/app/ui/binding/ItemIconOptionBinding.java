/*
 * Holds the root FrameLayout and three child views of the item_icon_option layout, found by ids
 * taken from ResourceIds. inflate builds the tree and hands it to bind. bind looks up each child
 * in turn and either returns a binding holding all three or throws, naming the first id it could
 * not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

import com.elrino.artimindchatbox.R;

public final class ItemIconOptionBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.ImageView imgTick;

  @NonNull
  public final android.widget.TextView label;

  private ItemIconOptionBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView icon, @NonNull android.widget.ImageView imgTick, @NonNull android.widget.TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.imgTick = imgTick;
    this.label = label;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here so that the call returns the new root rather than the parent. A
    // non-null parent still supplies its layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_icon_option, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = ResourceIds.icon;
      android.widget.ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.imgTick;
      android.widget.ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      id = ResourceIds.label;
      android.widget.TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new ItemIconOptionBinding((android.widget.FrameLayout) rootView, icon, imgTick, label);
    }
    // id still holds the lookup that failed, so the message names that view. For example, when
    // icon was found but imgTick was not, the imgTick id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
