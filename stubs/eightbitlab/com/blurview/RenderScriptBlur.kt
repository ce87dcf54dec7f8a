// Stand-in for BlurView (eightbitlab.com.blurview, JitPack only, not served): its default blur,
// here a two-pass box blur in plain code (RenderScript is not available).
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import kotlin.math.roundToInt

class RenderScriptBlur(@Suppress("UNUSED_PARAMETER") context: Context) : BlurAlgorithm {

    override fun blur(bitmap: Bitmap, radius: Float): Bitmap {
        val r = radius.roundToInt().coerceAtLeast(1)
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        boxPass(pixels, w, h, r, horizontal = true)
        boxPass(pixels, w, h, r, horizontal = false)
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }

    /** Each pixel becomes the mean of the 2r+1 pixels around it along one axis. */
    private fun boxPass(pixels: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val length = if (horizontal) w else h
        val source = pixels.copyOf()
        for (line in 0 until lines) {
            for (i in 0 until length) {
                var a = 0
                var red = 0
                var green = 0
                var blue = 0
                var count = 0
                for (k in (i - r).coerceAtLeast(0)..(i + r).coerceAtMost(length - 1)) {
                    val c = source[if (horizontal) line * w + k else k * w + line]
                    a += Color.alpha(c)
                    red += Color.red(c)
                    green += Color.green(c)
                    blue += Color.blue(c)
                    count++
                }
                pixels[if (horizontal) line * w + i else i * w + line] =
                    Color.argb(a / count, red / count, green / count, blue / count)
            }
        }
    }
}
