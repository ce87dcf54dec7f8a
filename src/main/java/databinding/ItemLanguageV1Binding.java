/*
 * Plain view binding for item_language_v1 that finds the same three child views as
 * ItemLanguageBinding, without the data binding library. inflate creates the layout and then calls
 * bind. bind looks up each id under the root in a fixed order and builds the binding only if all
 * three are found. The first missing id stops the search and is reported by resource name in a
 * NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrino.artimindchatbox.R;

public final class ItemLanguageV1Binding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.ImageView imgLanguageIcon;

  @NonNull
  public final android.widget.TextView tvLanguageName;

  @NonNull
  public final View viewSelected;

  private ItemLanguageV1Binding(@NonNull android.widget.FrameLayout rootView,
      @NonNull android.widget.ImageView imgLanguageIcon, @NonNull android.widget.TextView tvLanguageName,
      @NonNull View viewSelected) {
    this.rootView = rootView;
    this.imgLanguageIcon = imgLanguageIcon;
    this.tvLanguageName = tvLanguageName;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageV1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent with attachToRoot false applies the parent's layout params, and
    // the attachment below then adds the root exactly once.
    View root = inflater.inflate(R.layout.item_language_v1, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageV1Binding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so after a break it names the missing view; for
    // example, if tvLanguageName is absent, the icon has already been found and the message names
    // tvLanguageName.
    int id;
    missingId: {
      id = R.id.imgLanguageIcon;
      android.widget.ImageView imgLanguageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgLanguageIcon == null) {
        break missingId;
      }
      id = R.id.tvLanguageName;
      android.widget.TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }
      id = R.id.viewSelected;
      View viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }
      return new ItemLanguageV1Binding((android.widget.FrameLayout) rootView, imgLanguageIcon, tvLanguageName,
          viewSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
