/*
 * Looks up four required children under a FrameLayout root and holds them in final fields. inflate
 * creates the layout without attaching it, adds it to the parent when asked, and then calls bind.
 * bind checks items, title, subtitle and divider in that order and throws on the first one not
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class HeaderBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout items;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final View divider;

  private HeaderBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout items,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull View divider) {
    this.rootView = rootView;
    this.items = items;
    this.title = title;
    this.subtitle = subtitle;
    this.divider = divider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id set to that view's id and jumps past the return. For example,
    // if the subtitle is absent, the title was found, id equals ResourceIds.subtitleText, and the
    // exception message carries that resource's name.
    missingId: {
      id = ResourceIds.itemsLayout;
      LinearLayout items = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      TextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.subtitleText;
      TextView subtitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds.dividerView;
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the layout's top view to be
      // a FrameLayout.
      return new HeaderBinding((FrameLayout) rootView, items, title, subtitle, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
