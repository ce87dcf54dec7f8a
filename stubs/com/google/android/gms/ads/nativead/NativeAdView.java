// Stand-in for Google Mobile Ads' com.google.android.gms.ads.nativead.NativeAdView: the frame a native ad is shown
// in. The code only uses it as a view type in its layouts and bindings; no ad is ever put in it.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
