// Stand-in for the in-house ad SDK's com.ads.control.ads.wrapper.ApInterstitialAd: an interstitial ad request. It
// never loads.
package com.ads.control.ads.wrapper;

public class ApInterstitialAd {
    public boolean isLoaded() {
        return false;
    }

    public boolean isLoading() {
        return false;
    }
}
