/*
 * View binding over a LinearLayout root with an icon, an AppCompat badge image, a footer
 * LinearLayout and a label TextView. Callers either inflate the layout from LayoutIds.C0 through
 * one of two inflate overloads or pass an existing view to bind. Both paths end in bind, which
 * resolves the four children in order and throws a NullPointerException on the first one absent.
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
import androidx.appcompat.widget.AppCompatImageView;

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class ItemImageBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView labelText;

  private ItemImageBinding2(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull AppCompatImageView badgeImage, @NonNull LinearLayout footerLayout,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.footerLayout = footerLayout;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment, so the returned root gets no layout parameters from
   * a parent until it is added to one.
   */
  @NonNull
  public static ItemImageBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's root, not the parent, comes back for bind to
    // cast.
    View root = inflater.inflate(LayoutIds.C0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is L2, d3, u6, Pc. If two views are missing, the exception names the earlier
   * one, since the first null breaks out at once.
   */
  @NonNull
  public static ItemImageBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.L2;
      ImageView iconImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.d3;
      AppCompatImageView badgeImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ResourceIds.u6;
      LinearLayout footerLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.Pc;
      TextView labelText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ItemImageBinding2((LinearLayout) rootView, iconImage, badgeImage, footerLayout,
          labelText);
    }
    // Reached only through a break, when id still holds the failing lookup's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
