/*
 * Pairs an ad unit key string with a NativeResult.a_2 value.
 */
package ads2

import com.ads.control.helper.adnative.params.NativeResult

data class InterstitialNativeAd(
    val adUnitKey: String,
    val nativeAd: NativeResult.a_2
)
