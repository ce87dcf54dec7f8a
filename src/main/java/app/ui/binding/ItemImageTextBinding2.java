/*
 * Binds an icon-and-title item with view binding rather than data binding. bind looks up each
 * required child by id under the given root. It returns a binding holding them or throws, naming
 * the first id it could not find. The root must be a ConstraintLayout, since it is cast directly
 * and also serves as contentLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di.ResourceIds;

public final class ItemImageTextBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * This is the same object as the root; bind assigns the cast root view to both fields.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView titleText;

  private ItemImageTextBinding2(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView titleText) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemImageTextBinding2 bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found
    int id;
    // The labeled block lets each failed lookup break out to the single throw below, with id still
    // set to the lookup that failed.
    missingId: {
      id = ResourceIds.img_item_icon;
      AppCompatImageView iconImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.tv_item_title;
      AppCompatTextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemImageTextBinding2((ConstraintLayout) rootView, iconImage, contentLayout,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
