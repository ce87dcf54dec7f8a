package ads.nativead

import ads.AdCallback
import ads.AdConfigManager
import ads.AdIdentifier
import ads.adRequestParamOrNull
import ads.callback.AdCallbackRegistry
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.nativead.NativeAd
import ads.util.safeResume
import android.content.Context
import com.ads.control.helper.adnative.params.NativeResult
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object NativeAdLoader {

    /**
     * Loads a native ad
     * @param context Activity/Application context
     * @param adIdentifier identifies the ad unit to load
     * @param layoutId Layout resource ID for the native ad view
     * @param preload whether the ad is being preloaded
     * @param callbackRegistry optional registry whose callbacks are forwarded to this load
     * @return [NativeResult] with the loaded native ad and loading duration, or the load failure
     */
    suspend fun loadNativeAd(
        context: Context,
        adIdentifier: AdIdentifier,
        layoutId: Int,
        preload: Boolean,
        callbackRegistry: AdCallbackRegistry?,
    ): NativeResult = withContext(Dispatchers.IO) {
        // Suspends until the forwarder reports either a loaded ad or a failure. Cancelling the
        // caller's coroutine ends the wait.
        suspendCancellableCoroutine { continuation ->
            val localRegistry = AdCallbackRegistry().apply {
                // With a null registry the local registry starts empty. The local registry is what
                // NativeResult.Loaded carries on success.
                callbackRegistry?.createCallbackSnapshot()?.let { addCallback(it) }
            }
            // Taken before the request starts, so the duration covers the whole load. For example,
            // a start of 1000 ms and a load at 1450 ms gives 450.
            val startTime = System.currentTimeMillis()
            val loadCallback = NativeAdLoadCallback(startTime, continuation, localRegistry, adIdentifier)

            AdConfigManager.getInstance()
                .load(
                    context,
                    adIdentifier.adUnitId,
                    layoutId,
                    adIdentifier.adRequestParamOrNull(),
                    localRegistry.createForwarder(loadCallback, isPreload = preload)
                )
        }
    }

    /**
     * Bridges the ad callbacks to the suspended coroutine. Either a load or a failure resumes it.
     */
    private class NativeAdLoadCallback(
        private val startTime: Long,
        private val continuation: CancellableContinuation<NativeResult>,
        private val registry: AdCallbackRegistry,
        private val adIdentifier: AdIdentifier,
    ) : AdCallback() {

        override fun onNativeAdLoaded(nativeAd: NativeAd) {
            // The base handling runs before the coroutine is resumed.
            super.onNativeAdLoaded(nativeAd)
            val duration = System.currentTimeMillis() - startTime
            val result = NativeResult.Loaded(duration, nativeAd, registry)
            continuation.safeResume(result)
        }

        override fun onAdFailedToLoad(error: AdError?) {
            super.onAdFailedToLoad(error)
            // The error may be null. The ad unit id is attached so the failure can still be traced
            // to its unit.
            continuation.safeResume(NativeResult.FailToLoad(error, adIdentifier.adUnitId))
        }
    }

}
