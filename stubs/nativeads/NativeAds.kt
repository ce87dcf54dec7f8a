// Stand-in for the in-house ad SDK's native-ad helper (not served), imported with its package cut off: it
// holds the slot and shimmer a screen attaches and shows in them the ad state it is handed. No ad loads here,
// so the slot is only ever cleared: the shimmer stops showing and the slot stays empty.
package nativeads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import adstate.NativeAdState

/** The ad unit, whether the SDK logs as in debug, whether it reloads the ad, and the app's ad settings. */
class NativeAdsConfig(
    val adUnitId: String,
    val isDebug: Boolean,
    val isEnableReload: Boolean,
    val adsPreferences: Any?,
)

class NativeAds(
    val activity: Activity,
    val lifecycleOwner: LifecycleOwner,
    val config: NativeAdsConfig,
) {
    private var slot: FrameLayout? = null
    private var shimmer: FrameLayout? = null

    fun attachTo(slot: FrameLayout): NativeAds {
        this.slot = slot
        return this
    }

    fun attachShimmer(shimmer: FrameLayout): NativeAds {
        this.shimmer = shimmer
        return this
    }

    /** A loaded ad ends the shimmer; the stand-in's ad has no views to draw, so the slot stays empty. */
    fun update(state: NativeAdState) {
        when (state) {
            is NativeAdState.Loaded -> clear()
        }
    }

    fun clear() {
        slot?.removeAllViews()
        shimmer?.visibility = View.GONE
    }
}
