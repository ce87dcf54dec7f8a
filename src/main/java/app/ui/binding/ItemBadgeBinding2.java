/*
 * View binding over a LinearLayout root holding an icon ImageView and a label TextView. inflate
 * builds the layout from LayoutIds.J1 and calls bind. bind resolves both children by id and throws
 * a NullPointerException naming the first one missing.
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

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class ItemBadgeBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  private ItemBadgeBinding2(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent supplies layout parameters only. The root is attached afterwards when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ItemBadgeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.J1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgeBinding2 bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path after the block can name the view
    // that was not found.
    int id;
    missingId: {
      id = ResourceIds.f4;
      ImageView iconImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.T8;
      TextView labelText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Both views were found. A root that is not a LinearLayout makes this cast throw
      // ClassCastException.
      return new ItemBadgeBinding2((LinearLayout) rootView, iconImage, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
