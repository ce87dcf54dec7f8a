/*
 * Checks BitmapScaler's two scaling rules. scaleBitmap sets width and height to their targets
 * independently, while scaleToFit keeps the aspect ratio inside a bounding box. Both return the
 * very same input bitmap when either target is zero or negative.
 */
package app.bitmap

import android.graphics.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BitmapScalerTest {

    private fun bitmap(width: Int, height: Int) = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    @Test
    fun scaleBitmapStretchesEachAxisToTheTargetAndKeepsTheInputWhenATargetIsNotPositive() {
        val source = bitmap(200, 100)
        // Scaling 200x100 to 100x100 halves only the width, so the shape is not kept.
        val stretched = BitmapScaler.scaleBitmap(source, 100f, 100f)
        assertEquals(100, stretched.width)
        assertEquals(100, stretched.height)
        assertSame(source, BitmapScaler.scaleBitmap(source, 0f, 100f))
        assertSame(source, BitmapScaler.scaleBitmap(source, 100f, -1f))
    }

    @Test
    fun scaleToFitShrinksTheSideThatWouldOverflowAndKeepsTheShape() {
        // For 400x200 in a 300x300 box the width limits, giving scale 0.75 and 300x150. For
        // 100x200 the height limits, giving scale 1.5 and 150x300.
        val wide = BitmapScaler.scaleToFit(bitmap(400, 200), 300f, 300f)
        assertEquals(300, wide.width)
        assertEquals(150, wide.height)
        val tall = BitmapScaler.scaleToFit(bitmap(100, 200), 300f, 300f)
        assertEquals(150, tall.width)
        assertEquals(300, tall.height)
        val source = bitmap(10, 10)
        assertSame(source, BitmapScaler.scaleToFit(source, 0f, 300f))
    }
}
