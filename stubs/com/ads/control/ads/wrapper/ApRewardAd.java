// Stand-in for the in-house ad SDK's com.ads.control.ads.wrapper.ApRewardAd: a rewarded ad request. It never loads.
package com.ads.control.ads.wrapper;

public class ApRewardAd {
    public boolean isReady() {
        return false;
    }
}
