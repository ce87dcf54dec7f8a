/*
 * Preload fetch states; Consume carries the NativeAd just loaded, and the others hold no data.
 */
package app.nativeads.preload

import com.google.android.gms.ads.nativead.NativeAd

sealed class FetchState {
    object Idle : FetchState()
    data class Consume(val apNativeAd: NativeAd) : FetchState()
    object Empty : FetchState()
    object Loading : FetchState()
}
