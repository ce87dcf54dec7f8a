package com.elrino.artimindchatbox.utils

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ads.control.ads.AperoAd
import com.ads.control.ads.AperoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.ads.control.ads.wrapper.ApNativeAd
import com.ads.control.ads.wrapper.ApRewardAd
import com.ads.control.ads.wrapper.ApRewardItem
import com.ads.control.billing.AppPurchase
import com.elrino.artimindchatbox.BuildConfig
import com.elrino.artimindchatbox.R
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * The ads of the main generate and result screens and of the onboarding slides: each ad is
 * requested ahead (request*) and shown when its action comes (forceShow*). Buyers, and users whose
 * BasePrefers flag turns the ad off, get no ad and go straight on.
 */
object AdsUtils {
    private val onBoardingNative1 = MutableLiveData<ApNativeAd?>(null)
    private val onBoardingNative2 = MutableLiveData<ApNativeAd?>(null)
    private val onBoardingNative3 = MutableLiveData<ApNativeAd?>(null)

    /** The native ad of each onboarding slide; null until one has loaded. */
    val nativeAdOnBoarding1: LiveData<ApNativeAd?> = onBoardingNative1
    val nativeAdOnBoarding2: LiveData<ApNativeAd?> = onBoardingNative2
    val nativeAdOnBoarding3: LiveData<ApNativeAd?> = onBoardingNative3
    var requestNativeOB1InProcess = false
    var requestNativeOB2InProcess = false
    var requestNativeOB3InProcess = false

    private var rewardReCreate: ApRewardAd? = null
    private var rewardGenerate: ApRewardAd? = null
    private var rewardWatchAds: ApRewardAd? = null
    private var interLostIt: ApInterstitialAd? = null

    private val prefs get() = BasePrefers.prefsInstance
    private val isPurchased get() = AppPurchase.getInstance().isPurchased

    fun requestAdsNativeResult(activity: Activity, adPlaceHolder: FrameLayout, shimmer: ShimmerFrameLayout) {
        if (isPurchased || !prefs.isShowNativeResult()) {
            adPlaceHolder.visibility = View.GONE
            return
        }
        AperoAd.getInstance().loadNativeAdResultCallback(
            activity, BuildConfig.native_result, R.layout.custom_native_result,
            object : AperoAdCallback() {
                override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                    AperoAd.getInstance().populateNativeAdView(activity, nativeAd, adPlaceHolder, shimmer)
                }

                override fun onAdFailedToLoad(adError: ApAdError?) {
                    adPlaceHolder.visibility = View.GONE
                }
            })
    }

    fun requestAdsRewardReCreate(activity: Activity) {
        if (!isPurchased && prefs.isShowRewardCreate()) {
            rewardReCreate = AperoAd.getInstance().getRewardAd(activity, BuildConfig.rewardre_create)
        }
    }

    fun requestAdsRewardGenerate(activity: Activity) {
        if (!isPurchased && prefs.isShowRewardGenerate()) {
            rewardGenerate = AperoAd.getInstance().getRewardAd(activity, BuildConfig.reward_generate)
        }
    }

    fun requestAdsRewardWatchAds(activity: Activity) {
        if (!isPurchased && prefs.isShowRewardWatchAds()) {
            rewardWatchAds = AperoAd.getInstance().getRewardAd(activity, BuildConfig.reward_watch_ads)
        }
    }

    fun forceShowRewardReCreate(activity: Activity, onRewarded: () -> Unit) =
        showReward(activity, rewardReCreate, onRewarded) { }

    fun forceShowRewardGenerate(activity: Activity, onRewarded: () -> Unit, onDismiss: () -> Unit) =
        showReward(activity, rewardGenerate, onRewarded, onDismiss)

    fun forceShowRewardWatchAds(activity: Activity, onRewarded: () -> Unit) =
        showReward(activity, rewardWatchAds, onRewarded) { }

    fun requestLoadInterLostIt(activity: Activity) {
        if (!isPurchased && prefs.isShowInterLoseIt()) {
            interLostIt = AperoAd.getInstance().getInterstitialAds(activity, BuildConfig.inter_lose_it)
        }
    }

    fun forceShowInterLostIt(activity: Activity, onNext: () -> Unit) {
        val ad = interLostIt
        if (isPurchased || ad == null) {
            onNext()
            return
        }
        AperoAd.getInstance().forceShowInterstitial(activity, ad, object : AperoAdCallback() {
            override fun onNextAction() {
                onNext()
            }
        }, true)
    }

    /**
     * With no ad requested (a buyer, or the ad turned off) the reward is given at once. An ad that
     * fails to show gives it too, so the user is not held back; closing the ad before the reward
     * is earned calls onDismiss.
     */
    private fun showReward(activity: Activity, ad: ApRewardAd?, onRewarded: () -> Unit, onDismiss: () -> Unit) {
        if (isPurchased || ad == null) {
            onRewarded()
            return
        }
        var rewarded = false
        AperoAd.getInstance().forceShowRewardAd(activity, ad, object : AperoAdCallback() {
            override fun onUserEarnedReward(rewardItem: ApRewardItem) {
                rewarded = true
            }

            override fun onAdFailedToShow(adError: ApAdError?) {
                rewarded = true
            }

            override fun onNextAction() {
                if (rewarded) onRewarded() else onDismiss()
            }
        })
    }
}
