/*
 * Wraps an inflated card layout whose root is a CardView and gives typed access to its one
 * required child, a SimpleDraweeView. inflate creates the view without attaching it, adds it to
 * the parent when asked, then hands it to bind, which looks up the child by id and throws if it is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;

import app.di.LayoutIds;
import app.di.ResourceIds;

public final class DraweeCardBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SimpleDraweeView imageView;

  private DraweeCardBinding(@NonNull CardView rootView, @NonNull SimpleDraweeView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DraweeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, so bind
    // receives the CardView; attaching is done by addView on the next lines instead.
    View root = inflater.inflate(LayoutIds.draweeCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraweeCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path, with id holding
    // whichever resource was being searched for when the break happened.
    missingId: {
      id = ResourceIds.image;
      SimpleDraweeView imageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException here.
      return new DraweeCardBinding((CardView) rootView, imageView);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
