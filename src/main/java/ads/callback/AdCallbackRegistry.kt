/*
 * Keeps a shared list of ad listeners and fans each ad event out to them through forwarders. A
 * forwarder from createForwarder is handed to the ad code. For each event it receives, it runs the
 * base AdCallback handler, then the optional delegate, then every callback registered at that
 * moment, in the order they were added. Callbacks may be added or removed while events are being
 * dispatched.
 */
package ads.callback

import ads.AdCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardItem
import java.util.concurrent.CopyOnWriteArrayList

class AdCallbackRegistry {
    /**
     * Each loop over this copy-on-write list walks a snapshot. A callback that removes itself or
     * adds another during dispatch does not change the current pass and does not cause a
     * ConcurrentModificationException.
     */
    private val callbacks = CopyOnWriteArrayList<AdCallback>()

    fun forEachCallback(action: (AdCallback) -> Unit) {
        for (adCallback in callbacks) {
            action(adCallback)
        }
    }

    // Returns a callback that passes every event to the delegate and to all registered callbacks.
    fun createForwarder(
        delegate: AdCallback? = null,
        onFailedToLoadSkipRegistryCallbacks: Boolean = false
    ): AdCallback {
        return ForwardingAdCallback(delegate, this, onFailedToLoadSkipRegistryCallbacks)
    }

    fun addCallback(adCallback: AdCallback) {
        // Duplicates are found by equals, so adding the same callback twice still delivers each
        // event to it only once.
        if (!callbacks.contains(adCallback)) {
            callbacks.add(adCallback)
        }
    }

    fun removeCallback(adCallback: AdCallback) {
        if (callbacks.contains(adCallback)) {
            callbacks.remove(adCallback)
        }
    }

    /**
     * The registry is read when each event fires, not when the forwarder is created, so callbacks
     * added later still hear events. A null delegate is skipped.
     */
    class ForwardingAdCallback(
        private val delegate: AdCallback?,
        private val registry: AdCallbackRegistry,
        private val onFailedToLoadSkipRegistryCallbacks: Boolean
    ) : AdCallback() {

        override fun onAdLoaded() {
            super.onAdLoaded()
            delegate?.onAdLoaded()
            registry.forEachCallback { it.onAdLoaded() }
        }

        override fun onAdFailedToLoad(error: AdError?) {
            super.onAdFailedToLoad(error)
            delegate?.onAdFailedToLoad(error)
            // When the flag is true, only the delegate hears load failures. For example, a
            // forwarder made with (d, true) calls d.onAdFailedToLoad(error) and none of the
            // registered callbacks.
            if (!onFailedToLoadSkipRegistryCallbacks) {
                registry.forEachCallback { it.onAdFailedToLoad(error) }
            }
        }

        override fun onAdImpression() {
            super.onAdImpression()
            delegate?.onAdImpression()
            registry.forEachCallback { it.onAdImpression() }
        }

        override fun onAdFailedToShow(error: AdError?) {
            super.onAdFailedToShow(error)
            delegate?.onAdFailedToShow(error)
            registry.forEachCallback { it.onAdFailedToShow(error) }
        }

        override fun onAdOpened() {
            super.onAdOpened()
            delegate?.onAdOpened()
            registry.forEachCallback { it.onAdOpened() }
        }

        override fun onAdClosed() {
            super.onAdClosed()
            delegate?.onAdClosed()
            registry.forEachCallback { it.onAdClosed() }
        }

        override fun onNativeAdLoaded(nativeAd: NativeAd) {
            super.onNativeAdLoaded(nativeAd)
            delegate?.onNativeAdLoaded(nativeAd)
            registry.forEachCallback { it.onNativeAdLoaded(nativeAd) }
        }

        override fun onAdClicked() {
            super.onAdClicked()
            delegate?.onAdClicked()
            registry.forEachCallback { it.onAdClicked() }
        }

        override fun onUserEarnedReward(rewardItem: RewardItem) {
            super.onUserEarnedReward(rewardItem)
            delegate?.onUserEarnedReward(rewardItem)
            registry.forEachCallback { it.onUserEarnedReward(rewardItem) }
        }
    }
}
