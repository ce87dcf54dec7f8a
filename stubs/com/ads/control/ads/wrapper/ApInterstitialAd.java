// Stand-in for the in-house ad SDK's com.ads.control.ads.wrapper.ApInterstitialAd: an interstitial ad request. It
// never loads.
package com.ads.control.ads.wrapper;

public class ApInterstitialAd {
    public boolean isReady() {
        return false;
    }
}
