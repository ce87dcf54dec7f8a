/*
 * Binds the card_item layout to typed view references without the data binding runtime. A caller
 * uses inflate to build the tree from R.layout.card_item, or bind to wrap a tree it already has,
 * and both paths end in bind. bind looks up five required children by ID and builds an immutable
 * instance, with the root cast to CardView. If any child is not found, bind throws, and the
 * message names that child's ID.
 */
package app.databinding;

import com.elrino.artimindchatbox.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

public final class CardItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ImageView badgeImage;

  private CardItemBinding(@NonNull CardView rootView, @NonNull Button actionButton,
      @NonNull AppCompatImageView arrowImage, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull ImageView badgeImage) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.arrowImage = arrowImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.badgeImage = badgeImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false even when requested, because the next step
    // adds the view. parent only supplies layout params here, and it has to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block runs the lookups in order. A failed lookup breaks out with id still
    // holding the ID that was not found, so the code after the block can report it. When all five
    // are found, the block returns and the throw is never reached.
    missingId: {
      id = R.id.action_button;
      Button actionButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      AppCompatImageView arrowImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.card_title;
      AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.card_subtitle;
      AppCompatTextView subtitleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ImageView badgeImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      return new CardItemBinding((CardView) rootView, actionButton, arrowImage, titleText,
          subtitleText, badgeImage);
    }
    // For example, if card_title is not found, id is R.id.card_title and the message ends with its
    // full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
