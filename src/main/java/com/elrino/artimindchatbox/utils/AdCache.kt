/*
 * Keeps one interstitial ad per ad unit ID in a single shared instance, so screens can load an ad
 * ahead of time and show it later. preloadAd fills the map, and showAd suspends the caller until
 * the shown ad is closed or fails to show. After that, showAd clears the entry and starts the next
 * load. Both methods return at once when PremiumManager reports a purchase, and showAd also
 * returns at once when nothing is cached for that ID.
 */
package com.elrino.artimindchatbox.utils

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.ads.control.ads.wrapper.ApInterstitialAd as AdInstance
import ads.AdCallback
import ads.AdConfigManager
import app.billing.PremiumManager
import kotlinx.coroutines.suspendCancellableCoroutine

class AdCache private constructor() {
    /**
     * Keyed by ad unit ID. An entry is set back to null after its ad is closed or fails to show.
     */
    private val ads = mutableMapOf<String, AdInstance?>()

    companion object {

        private var instance: AdCache? = null

        fun getInstance(): AdCache {
            if (instance == null) {
                instance = AdCache()
            }
            return instance!!
        }
    }

    // Loads a new ad unless a cached one is already loaded or still loading.
    fun preloadAd(activity: Activity, adUnitId: String) {
        if (PremiumManager.getInstance().isPurchased()) {
            return
        }
        val cachedAd = ads[adUnitId]
        // Loads only when there is no entry, or when the entry is neither loaded nor loading, so
        // repeated calls don't start parallel loads.
        if ((cachedAd == null || !cachedAd.isLoaded())
            && (cachedAd == null || !cachedAd.isLoading())
        ) {
            ads[adUnitId] =
                AdConfigManager.getInstance().loadAd(
                    activity,
                    adUnitId
                )
        }
    }

    // Resumes once the cached ad is closed or fails to show, then preloads the next one.
    suspend fun showAd(activity: Activity, adUnitId: String) {
        suspendCancellableCoroutine<Unit> { cont ->
            if (PremiumManager.getInstance().isPurchased()) {
                cont.resumeSafely(Unit)
                return@suspendCancellableCoroutine
            }
            val cachedAd = ads[adUnitId]
            if (cachedAd == null) {
                cont.resumeSafely(Unit)
                return@suspendCancellableCoroutine
            }
            AdConfigManager.getInstance().showAd(
                activity,
                cachedAd,
                object : AdCallback() {
                    override fun onAdFailedToShow(error: AdError?) {
                        super.onAdFailedToShow(error)
                        // Cleared before preloadAd runs, so its null check starts a fresh load
                        // instead of keeping the spent ad.
                        ads[adUnitId] = null
                        preloadAd(activity, adUnitId)
                        cont.resumeSafely(Unit)
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        ads[adUnitId] = null
                        preloadAd(activity, adUnitId)
                        cont.resumeSafely(Unit)
                    }
                }
            )
        }
    }
}
