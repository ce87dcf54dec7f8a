/*
 * Loads from one ad unit with one load option, logs the unit and result, and returns the result
 * unchanged with no retry.
 */
package nativead.strategy

import android.content.Context
import com.ads.control.helper.adnative.params.NativeResult
import ads.AdIdentifier

class NativeLoadSingleStrategy(
    private val adUnitId: AdIdentifier,
    private val priority: Int
) : NativeLoadStrategy() {
    override suspend fun loadNativeAdWithStrategy(context: Context): NativeResult {
        val result = loadNativeAd(
            context = context,
            adUnitId = adUnitId,
            loadOption = priority
        )
        logState("load native ad single with result: $adUnitId $result")
        return result
    }
}
