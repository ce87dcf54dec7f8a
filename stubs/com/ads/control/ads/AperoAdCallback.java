// Stand-in for the in-house ad SDK's com.ads.control.ads.AperoAdCallback: the callbacks the code overrides. Each
// does nothing unless overridden.
package com.ads.control.ads;

import com.ads.control.ads.wrapper.ApAdError;
import com.ads.control.ads.wrapper.ApNativeAd;
import com.ads.control.ads.wrapper.ApRewardItem;

public class AperoAdCallback {
    public void onNextAction() {
    }

    public void onAdFailedToLoad(ApAdError adError) {
    }

    public void onAdFailedToShow(ApAdError adError) {
    }

    public void onNativeAdLoaded(ApNativeAd nativeAd) {
    }

    public void onUserEarnedReward(ApRewardItem rewardItem) {
    }

    public void onAdClicked() {
    }
}
