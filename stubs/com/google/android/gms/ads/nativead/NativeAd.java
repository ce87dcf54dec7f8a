// Stand-in for Google Mobile Ads' com.google.android.gms.ads.nativead.NativeAd: a loaded native ad. With no ad
// network here none is ever loaded, so the code only meets it as a type.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
}
