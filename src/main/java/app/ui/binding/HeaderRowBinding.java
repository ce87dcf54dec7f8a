/*
 * Wraps the row_header_image_text layout using plain view binding, without data binding. inflate
 * creates the view tree and hands its root to bind. bind resolves seven child views by id into
 * final fields and keeps the root privately for getRoot. The lookups run in a fixed order and stop
 * at the first view not found, and that view's resource name goes into the exception message.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.artimindchatbox.R;

/**
 * This class holds a reference to the row_header_image_text layout and contains
 * view binding logic.
 * <p>
 * The {@link #bind(View)} method will look for required child views and return
 * a new view binding if all are present and throw a {@link NullPointerException}
 * if any is missing.
 */
public final class HeaderRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView label;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found.
   */
  private HeaderRowBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
      @NonNull AppCompatImageView badge, @NonNull LinearLayout container, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull TextView price, @NonNull TextView label) {
    this.root = root;
    this.icon = icon;
    this.badge = badge;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
    this.price = price;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout parameters are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent only supplies layout
    // parameters and addView then attaches the view explicitly. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.row_header_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderRowBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was missing.
    int id;
    // Each break leaves this labelled block early, and reaching the return inside it means all
    // seven views were found.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.badge;
      AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and any other root type throws
      // ClassCastException.
      return new HeaderRowBinding((LinearLayout) rootView, icon, badge, container, title, subtitle,
          price, label);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
