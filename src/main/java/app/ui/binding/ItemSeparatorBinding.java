/*
 * Plain view binding for the separator item layout. bind looks up a title TextView and a separator
 * view under a LinearLayout root and wraps them, while inflate creates the layout and then binds
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di.LayoutIds;
import app.di.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSeparatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View separator;

  private ItemSeparatorBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull View separator) {
    this.rootView = rootView;
    this.title = title;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeparatorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so leaving the labeled block reports the id that failed. For
    // example, a missing separatorLine puts that id's resource name in the NullPointerException.
    missingId: {
      id = ResourceIds.separatorTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.separatorLine;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new ItemSeparatorBinding((LinearLayout) rootView, title, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then adds the view itself. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.itemSeparator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
