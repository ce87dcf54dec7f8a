/*
 * Loads a native ad from the high-floor unit first. Only when that returns FailToLoad does it try
 * the all-price unit once, and the second result is returned whatever it is.
 */
package nativead.strategy

import android.content.Context
import com.ads.control.helper.adnative.params.NativeResult
import ads.AdIdentifier

class NativeLoadHighFloorAlternateStrategy(
    private val adUnitIdHighFloor: AdIdentifier,
    private val adUnitIdAllPrice: AdIdentifier,
    private val loadOption: Int
) : NativeLoadStrategy() {

    override suspend fun loadNativeAdWithStrategy(context: Context): NativeResult {
        loadNativeAd(
            context = context,
            adUnitId = adUnitIdHighFloor,
            loadOption = loadOption,
            topFloor = true
        ).let {
            when (it) {
                // Fall back to the all-price unit when the high-floor unit fails
                is NativeResult.FailToLoad -> {
                    // The fallback call leaves topFloor at its false default, so the all-price
                    // unit is requested without the high-price flag.
                    return loadNativeAd(
                        context = context,
                        adUnitId = adUnitIdAllPrice,
                        loadOption = loadOption
                    )
                }

                else -> {
                    // Loaded, or any result other than FailToLoad, is returned at once and the
                    // all-price unit is never tried.
                    return it
                }
            }
        }
    }
}
