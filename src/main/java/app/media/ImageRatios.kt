/*
 * Derives five sizes from the system display width, one per ratio label, and maps the same five
 * labels to string resources. getSizeForRatio reads only a cache that stays empty until
 * populateSizeCache fills it, so before that call every label gets the square size.
 */
package app.media

import android.content.res.Resources
import android.util.Size
import app.di.StringRes as RatioRes

object ImageRatios {
    val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    
    val squareSize: Size = Size(screenWidth, screenWidth)
    /**
     * For a 1080 px wide display this is 723x1080, since 1080 × 0.67 = 723.6 is truncated.
     */
    val tallSize67: Size = Size((screenWidth * 0.67f).toInt(), screenWidth)
    val wideSize67: Size = Size(screenWidth, (screenWidth * 0.67f).toInt())
    val tallSize80: Size = Size((screenWidth * 0.8f).toInt(), screenWidth)
    val wideSize80: Size = Size(screenWidth, (screenWidth * 0.8f).toInt())
    
    private val sizeCache = HashMap<String, Size>()
    
    val ratioIds: Map<String, Int> = mapOf(
        "1:1" to RatioRes.ratio1x1,
        "2:3" to RatioRes.ratio2x3,
        "3:2" to RatioRes.ratio3x2,
        "4:5" to RatioRes.ratio4x5,
        "5:4" to RatioRes.ratio5x4
    )
    
    fun getSizeForRatio(ratioId: String): Size = sizeCache[ratioId] ?: squareSize
    
    fun populateSizeCache(): HashMap<String, Size> {
        sizeCache["1:1"] = squareSize
        sizeCache["2:3"] = tallSize67
        sizeCache["3:2"] = wideSize67
        sizeCache["4:5"] = tallSize80
        sizeCache["5:4"] = wideSize80
        return sizeCache
    }
}
