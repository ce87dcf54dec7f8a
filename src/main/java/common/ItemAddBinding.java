/*
 * Binds the item_add layout: inflate builds the view tree and hands its root to bind, which looks
 * up the cover image, divider, check box and title by their ResourceIds ids and keeps them in
 * final fields. If any of the four is absent from the layout, bind throws, so every field is
 * non-null on a built instance.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.ResourceIds;

import com.elrino.artimindchatbox.R;

public final class ItemAddBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.ImageView coverImage;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.widget.CheckBox selectRadio;

  @NonNull
  public final android.widget.TextView titleText;

  private ItemAddBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView coverImage, @NonNull android.view.View divider, @NonNull android.widget.CheckBox selectRadio, @NonNull android.widget.TextView titleText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.divider = divider;
    this.selectRadio = selectRadio;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // needs that root; when attachToParent is true the root is added by hand afterwards, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the first view not found,
    // checked in the order cover image, divider, check box, title.
    missingId: {
      id = ResourceIds.coverImage;
      android.widget.ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      android.view.View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.selectRadio;
      android.widget.CheckBox selectRadio = ViewBindings.findChildViewById(rootView, id);
      if (selectRadio == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another type fails here with a
      // ClassCastException rather than the missing-view error.
      return new ItemAddBinding((android.widget.FrameLayout) rootView, coverImage, divider, selectRadio, titleText);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
