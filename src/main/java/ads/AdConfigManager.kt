package ads

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.ads.AdRequestParam
import com.ads.control.ads.AperoAd
import com.ads.control.ads.AperoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.ads.control.ads.wrapper.ApNativeAd
import com.ads.control.config.AperoAdConfig
import com.elrino.artimindchatbox.App
import com.elrino.artimindchatbox.BuildConfig
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The app's side of the ad SDK: its configuration (mediation network, tester mode) and the loads
 * and shows that the screens ask for, each reported to an [AdCallback].
 */
class AdConfigManager private constructor() {

    companion object {
        /** The mediation network: AdMob. */
        const val MEDIATION_ADMOB = 0
        private val INSTANCE = AdConfigManager()

        @JvmStatic
        fun getInstance(): AdConfigManager = INSTANCE
    }

    private val config: AperoAdConfig by lazy {
        AperoAdConfig(App.getInstance(), MEDIATION_ADMOB, if (BuildConfig.build_debug) "develop" else "production")
    }

    /** In tester mode every ad load and show is logged and toasted (ads3.Logger). */
    var isTestMode: Boolean = false
        private set

    fun setTesterMode(enabled: Boolean) {
        isTestMode = enabled
    }

    fun getAdConfig(): AperoAdConfig = config

    fun getMediationProvider(): Int = config.mediationProvider

    /** Starts loading an interstitial; the returned ad says whether it is loaded yet. */
    fun loadAd(activity: Activity, adUnitId: String): ApInterstitialAd =
        AperoAd.getInstance().getInterstitialAds(activity, adUnitId)

    /** Shows a loaded interstitial; the callback hears that it closed or failed to show. */
    fun showAd(activity: Activity, ad: ApInterstitialAd, callback: AdCallback) {
        AperoAd.getInstance().forceShowInterstitial(activity, ad, forward(callback), true)
    }

    /** Loads a native ad for the layout; the callback hears that it loaded or failed to load. */
    fun load(context: Context, adUnitId: String, layoutId: Int, adRequestParam: AdRequestParam?, callback: AdCallback) {
        AperoAd.getInstance().loadNativeAdResultCallback(context, adUnitId, layoutId, forward(callback))
    }

    /** Ends the container's loading shimmer and clears the container for the native ad. */
    fun showNativeAd(activity: Activity?, nativeAd: NativeAd, container: FrameLayout, shimmer: ShimmerFrameLayout) {
        shimmer.stopShimmer()
        shimmer.visibility = View.GONE
        container.removeAllViews()
    }

    private fun forward(callback: AdCallback) = object : AperoAdCallback() {
        override fun onNextAction() = callback.onNextAction()

        override fun onAdFailedToLoad(adError: ApAdError?) =
            callback.onAdFailedToLoad(LoadAdError(0, adError?.message))

        override fun onAdFailedToShow(adError: ApAdError?) =
            callback.onAdFailedToShow(AdError(0, adError?.message))

        override fun onNativeAdLoaded(nativeAd: ApNativeAd) = callback.onAdLoaded()

        override fun onAdClicked() = callback.onAdClicked()
    }
}
