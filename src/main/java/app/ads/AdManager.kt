package app.ads

import app.billing.PremiumManager
import com.ads.control.admob.AppOpenManager
import com.ads.control.ads.AperoAd
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.elrino.artimindchatbox.App
import com.elrino.artimindchatbox.BuildConfig

/**
 * The app's ad switches: the splash interstitial and the app-open ad shown when the app comes back
 * to the front. Screens pause that resume ad while they send the user away (to billing, a legal
 * page or the mail app) and resume it when the user is back.
 */
class AdManager private constructor() {

    companion object {
        @get:JvmName("instance")
        val instance = AdManager()

        @JvmStatic
        fun getInstance(): AdManager = instance
    }

    /** The splash interstitial asked for by loadSplashAds; dropped once the splash routes on. */
    private var splashInterstitial: ApInterstitialAd? = null

    /** Asks for the splash interstitial unless the user is premium, and returns once it has answered. */
    suspend fun loadSplashAds() {
        if (PremiumManager.getInstance().isPurchased()) return
        splashInterstitial = AperoAd.getInstance().getInterstitialAds(App.getInstance(), BuildConfig.inter_splash)
    }

    /**
     * The splash routes on: its ad is no longer wanted and the resume ad may show again. Its billing wait is over, so
     * the purchase state is known: the homes watching for the splash's end now ask for the notification permission.
     */
    fun onSplashFinished() {
        splashInterstitial = null
        enableAppResume()
        listOf(App.isAdSplashClose(), App.purchaseState(), App.getAppStatus()).forEach { it.postValue(true) }
    }

    fun enableAppResume() = AppOpenManager.getInstance().enableAppResume()

    fun disableAppResume() = AppOpenManager.getInstance().disableAppResume()

    fun disableResumeAd() = disableAppResume()

    /** A purchase starts: no resume ad when the user comes back from billing. */
    fun pauseAds() = disableAppResume()

    /** The purchase was cancelled: the resume ad may show again. */
    fun resumeAds() = enableAppResume()

    fun onPurchaseStart() = pauseAds()

    fun showAdBeforePurchase() = pauseAds()

    fun showAdAfterPurchase() = pauseAds()

    fun onPurchaseCancelled() = resumeAds()

    fun resumeAfterCancel() = resumeAds()

    fun showCancelAd() = resumeAds()

    /** A legal page opens in the browser: no resume ad when the user comes back from it. */
    fun onLegalLinkOpened() = disableAppResume()
}
