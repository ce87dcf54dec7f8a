/*
 * Binds a native ad layout whose root is a NativeAdView. bind looks up seven child views by id and
 * stops at the first missing one; otherwise it builds an instance holding those views and the
 * root. The root is stored twice, as the value getRoot returns and as the public adView field, and
 * both refer to the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import app.di.ResourceIds;

import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NativeAdBinding2 implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final AppCompatButton callToAction;

  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final TextView advertiser;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView price;

  /**
   * The parameters come in a different order from the fields, so callers must match this
   * signature, not the field list.
   */
  private NativeAdBinding2(@NonNull NativeAdView rootView, @NonNull TextView advertiser,
      @NonNull ImageView adIcon, @NonNull TextView body, @NonNull AppCompatButton callToAction,
      @NonNull TextView headline, @NonNull NativeAdView adView, @NonNull CardView card,
      @NonNull TextView price) {
    this.rootView = rootView;
    this.callToAction = callToAction;
    this.adView = adView;
    this.advertiser = advertiser;
    this.card = card;
    this.headline = headline;
    this.adIcon = adIcon;
    this.body = body;
    this.price = price;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdBinding2 bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks out with id still holding the id that failed, and the
    // code below turns that id into the error message.
    missingId: {
      id = ResourceIds.advertiser;
      // findChildViewById searches the views below rootView, not rootView itself.
      TextView advertiser = ViewBindings.findChildViewById(rootView, id);
      if (advertiser == null) {
        break missingId;
      }

      id = ResourceIds.adIcon;
      ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = ResourceIds.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = ResourceIds.callToAction;
      AppCompatButton callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = ResourceIds.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      // The root itself is the ad view. This cast throws ClassCastException if rootView is not a
      // NativeAdView, and it happens before card and price are looked up.
      final NativeAdView adView = (NativeAdView) rootView;

      id = ResourceIds.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ResourceIds.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new NativeAdBinding2((NativeAdView) rootView, advertiser, adIcon, body, callToAction,
          headline, adView, card, price);
    }
    // Example: if body is absent, id is ResourceIds.body here and the exception names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
