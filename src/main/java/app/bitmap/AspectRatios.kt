/*
 * Derives bitmap Size values for aspect ratios from the screen width, which is read once when the
 * object initializes. registerSizes fills the id-to-size map that getSize reads, and ratioLabels
 * pairs five of the ids with string resources.
 */
package app.bitmap

import android.content.res.Resources
import android.util.Size
import app.di.StringRes as RatioRes

/**
 *
 * Image sizes derived from the screen width for the supported aspect ratios.
 *
 */
object AspectRatios {

  val screenWidth = Resources.getSystem().displayMetrics.widthPixels;
  val squareSize = Size(screenWidth, screenWidth)
  val size32 = Size(screenWidth, (screenWidth * 0.67f).toInt())
  val size23 = Size((screenWidth * 0.67f).toInt(), screenWidth)
  val size45 = Size((screenWidth * 0.8f).toInt(), screenWidth)
  private val size45Tall = Size(screenWidth, (screenWidth * 1.25f).toInt())
  private val size916Tall = Size(screenWidth, (screenWidth * 1.7f).toInt())
  val size54 = Size(screenWidth, (screenWidth * 0.8f).toInt())
  private val size916 = Size((screenWidth * 0.5625f).toInt(), screenWidth)
  private val size169 = Size(screenWidth, (screenWidth * 0.5625f).toInt())



  fun getSize(ratioId: String): Size {
    // Any id that is not registered falls back to the square size, so every lookup made before
    // registerSizes runs returns square.
    return this.sizesById[ratioId] ?: squareSize
  }

  fun registerSizes(): HashMap<String, Size> {
    sizesById["1:1"] = squareSize
    sizesById["2:3"] = size23
    sizesById["3:2"] = size32
    sizesById["4:5"] = size45
    // The :m ids keep the full width and grow taller: a width of 1080 gives 1080x1350 here, versus
    // 864x1080 for 4:5.
    sizesById["4:5:m"] = size45Tall
    sizesById["5:4"] = size54
    sizesById["9:16"] = size916
    sizesById["9:16:m"] = size916Tall
    sizesById["16:9"] = size169
    return this.sizesById
  }

  private val sizesById = HashMap<String, Size>()

  val ratioLabels: Map<String, Int> = mapOf(
    "1:1" to RatioRes.ratio1x1,
    "2:3" to RatioRes.ratio2x3,
    "3:2" to RatioRes.ratio3x2,
    "4:5" to RatioRes.ratio4x5,
    "5:4" to RatioRes.ratio5x4,
  )

}
