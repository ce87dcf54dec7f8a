// Stand-in for the in-house ad SDK's com.ads.control.ads.wrapper.ApNativeAd: a loaded native ad. No ad loads here,
// so the code only meets it as a type.
package com.ads.control.ads.wrapper;

public class ApNativeAd {
}
