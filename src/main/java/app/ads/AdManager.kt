package app.ads

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing.PremiumManager
import com.ads.control.admob.AppOpenManager
import com.ads.control.ads.AperoAd
import com.ads.control.ads.AperoAdCallback
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.ads.control.ads.wrapper.ApNativeAd
import com.elrino.artimindchatbox.App
import com.elrino.artimindchatbox.BuildConfig
import com.elrino.artimindchatbox.utils.BasePrefers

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

    /** The first-open language screen's preloaded native ad; nothing preloads one, so it stays empty. */
    private val languageNativeAd = MutableLiveData<ApNativeAd?>(null)

    fun getNativeAdLiveData(): LiveData<ApNativeAd?> = languageNativeAd

    /** The ad settings a native-ad helper is handed. */
    fun getAdsPreferences(): BasePrefers = BasePrefers.prefsInstance

    /**
     * The splash interstitial may show over the first-open language screen: to an unpaid user, while
     * no language is saved yet and the ad is loaded.
     */
    fun canShowAd(activity: Activity, language: String): Boolean =
        !PremiumManager.getInstance().isPurchased() && language.isEmpty() && splashInterstitial?.isLoaded == true

    fun showAd(activity: Activity) {
        val ad = splashInterstitial ?: return
        splashInterstitial = null
        AperoAd.getInstance().forceShowInterstitial(activity, ad, AperoAdCallback(), true)
    }
}
