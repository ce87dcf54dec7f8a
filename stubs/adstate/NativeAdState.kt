// Stand-in for the in-house ad SDK's native-ad state (not served), imported with its package cut off: what the
// native-ad helper (nativeads.NativeAds) is handed to show.
package adstate

import com.ads.control.ads.wrapper.ApNativeAd

sealed class NativeAdState {
    class Loaded(val nativeAd: ApNativeAd) : NativeAdState()
}
