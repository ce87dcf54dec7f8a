/*
 * Gives typed access to the nine child views of a native ad layout whose root is a NativeAdView:
 * headline, icon, body, call-to-action button, advertiser, media, stars, ad choices and
 * attribution. bind looks each up by id inside one labeled block, so the first missing view ends
 * the search and is reported by resource name in a NullPointerException. With a private
 * constructor, bind is the only way to build an instance, from a root the caller has already
 * inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.di.ResourceIds;

public final class NativeAdBinding4 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final LinearLayout adChoicesContainer;

  @NonNull
  public final TextView advertiserText;

  @NonNull
  public final AppCompatButton callToActionButton;

  @NonNull
  public final TextView attributionText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final LinearLayout starsContainer;

  /**
   * Four parameters share the TextView type and two share LinearLayout, so a swapped argument
   * still compiles and wires the wrong view; the call in bind must keep this exact order.
   */
  private NativeAdBinding4(@NonNull NativeAdView rootView, @NonNull LinearLayout adChoicesContainer,
      @NonNull TextView advertiserText, @NonNull AppCompatButton callToActionButton,
      @NonNull TextView attributionText, @NonNull TextView bodyText, @NonNull ImageView iconImage,
      @NonNull TextView headlineText, @NonNull MediaView mediaView,
      @NonNull LinearLayout starsContainer) {
    this.rootView = rootView;
    this.adChoicesContainer = adChoicesContainer;
    this.advertiserText = advertiserText;
    this.callToActionButton = callToActionButton;
    this.attributionText = attributionText;
    this.bodyText = bodyText;
    this.iconImage = iconImage;
    this.headlineText = headlineText;
    this.mediaView = mediaView;
    this.starsContainer = starsContainer;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdBinding4 bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Lookups run from headline first to attribution last; if several views are missing, only
      // the first in this order is reported, for example headline when both headline and media are
      // absent.
      id = ResourceIds.adHeadline;
      TextView headlineText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = ResourceIds.adIcon;
      ImageView iconImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.adBody;
      TextView bodyText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = ResourceIds.adCallToAction;
      // If the view found under this id is not an AppCompatButton, the assignment throws
      // ClassCastException instead of reaching the null check.
      AppCompatButton callToActionButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (callToActionButton == null) {
        break missingId;
      }

      id = ResourceIds.adAdvertiser;
      TextView advertiserText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (advertiserText == null) {
        break missingId;
      }

      id = ResourceIds.adMedia;
      MediaView mediaView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      // Stars and ad choices are both looked up as LinearLayout containers, so their child views
      // are not checked here.
      id = ResourceIds.adStars;
      LinearLayout starsContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (starsContainer == null) {
        break missingId;
      }

      id = ResourceIds.adChoices;
      LinearLayout adChoicesContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adChoicesContainer == null) {
        break missingId;
      }

      id = ResourceIds.adAttribution;
      TextView attributionText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (attributionText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NativeAdView; arguments follow the constructor
      // order, not the lookup order.
      return new NativeAdBinding4((NativeAdView) rootView, adChoicesContainer, advertiserText,
          callToActionButton, attributionText, bodyText, iconImage, headlineText, mediaView,
          starsContainer);
    }
    // The numeric id is turned into its resource name, so the message shows which of the nine
    // views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
