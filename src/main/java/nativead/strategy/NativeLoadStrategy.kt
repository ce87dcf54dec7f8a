/*
 * Base for ad-loading strategies. Subclasses implement loadNativeAdWithStrategy by calling
 * loadNativeAd one or more times. loadNativeAd sets a loading flag, suspends on NativeAdLoader and
 * clears the flag. It then logs a Loaded or FailToLoad result and returns it. One lazily created
 * callback registry per strategy instance is passed to every load, so a fallback load reuses the
 * first load's registry.
 */
package nativead.strategy

import android.content.Context
import com.ads.control.helper.adnative.params.NativeResult
import ads.AdIdentifier
import ads.nativead.NativeAdLoader
import ads3.Logger
import ads.callback.AdCallbackRegistry
import java.util.concurrent.atomic.AtomicBoolean

abstract class NativeLoadStrategy() {
    private val isLoading = AtomicBoolean()
    /**
     * Created on first use and then shared by every loadNativeAd call on this instance.
     */
    val loader: AdCallbackRegistry by lazy {
        AdCallbackRegistry()
    }

    abstract suspend fun loadNativeAdWithStrategy(
        context: Context
    ): NativeResult


    open suspend fun loadNativeAd(
        context: Context,
        adUnitId: AdIdentifier,
        loadOption: Int,
        topFloor: Boolean = false
    ): NativeResult {

        isLoading.compareAndSet(false, true)
        logState("Ad with id($adUnitId) starting load ad ...")
        val result = NativeAdLoader.loadNativeAd(
            context = context,
            adUnitId = adUnitId,
            adFormat = loadOption,
            hasAdHighPrice = topFloor,
            loadEvent = loader
        )
        isLoading.compareAndSet(true, false)
        // The when has no else branch, so results other than Loaded or FailToLoad pass through
        // without a log line.
        when (result) {
            is NativeResult.Loaded -> {
                logState("Ad with id($adUnitId) has loaded with result: $result")
            }

            is NativeResult.FailToLoad -> {
                logState("Ad with id($adUnitId) has load error with result: $result")
            }
        }
        return result
    }


    /**
     * Every state message goes through the error-level logger under one fixed tag.
     */
    fun logState(message: String) {
        Logger.logError("FOR_TESTER_AD_STATE", message)
    }

}
