// Stand-in for Google Mobile Ads' com.google.android.gms.ads.nativead.MediaView: the frame a native ad's image or
// video goes in. Used only as a view type; it stays empty.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
