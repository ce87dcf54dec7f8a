/*
 * Holds the parts of a native ad layout as public final fields: icon, headline, body text,
 * call-to-action button, media container and the enclosing NativeAdView. A subclass resolves these
 * views and passes them to the protected constructor. The constructor forwards the binding
 * bookkeeping to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractNativeAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final AppCompatButton callToActionButton;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final RelativeLayout mediaContainer;

  /**
   * Ad content appears only once the asset views above are registered on this NativeAdView and an
   * ad is set on it; the binding itself does neither.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  protected AbstractNativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView headlineText, AppCompatButton callToActionButton,
      TextView bodyText, RelativeLayout mediaContainer, NativeAdView nativeAdView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.headlineText = headlineText;
    this.callToActionButton = callToActionButton;
    this.bodyText = bodyText;
    this.mediaContainer = mediaContainer;
    this.nativeAdView = nativeAdView;
  }
}
