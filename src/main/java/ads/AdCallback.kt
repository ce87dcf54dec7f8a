package ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardItem

/**
 * The events of one ad, from load to close. Every event does nothing unless overridden; onNextAction
 * is the point where the screen that waited on the ad goes on.
 */
open class AdCallback {
    open fun onNextAction() {}

    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(error: AdError?) {}

    open fun onAdImpression() {}

    open fun onAdFailedToShow(error: AdError?) {}

    open fun onAdOpened() {}

    open fun onAdClosed() {}

    open fun onNativeAdLoaded(nativeAd: NativeAd) {}

    open fun onAdClicked() {}

    open fun onUserEarnedReward(rewardItem: RewardItem) {}
}
