/*
 * Holds final references to the views of a native ad layout, including the ad view itself and a
 * shimmer layout. The abstract class does no inflation or rebinding of its own. A subclass maps
 * the view tree and passes each view to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class NativeAdBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView headlineText;
    @NonNull
    public final Button callToAction;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final RelativeLayout adContainer;
    @NonNull
    public final NativeAdView nativeAdView;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    protected NativeAdBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, TextView headlineText,
                              Button callToAction, TextView bodyText, RelativeLayout adContainer, NativeAdView nativeAdView,
                              ShimmerFrameLayout shimmerLayout) {
        // The parent receives the binding component, root and observed-field count; the view
        // references below are stored exactly as given.
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.headlineText = headlineText;
        this.callToAction = callToAction;
        this.bodyText = bodyText;
        this.adContainer = adContainer;
        this.nativeAdView = nativeAdView;
        this.shimmerLayout = shimmerLayout;
    }
}
