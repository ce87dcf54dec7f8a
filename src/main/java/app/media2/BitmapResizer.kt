/*
 * Scales a bitmap to an exact target size through a scaling matrix, stretching each axis on its
 * own, so the aspect ratio is not kept.
 */
package app.media2

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Size

object BitmapResizer {
    fun resize(bitmap: Bitmap, newSize: Size): Bitmap {
        val bitmapCopy = bitmap.copy(bitmap.config, false)
        if (newSize.width <= 0 || newSize.height <= 0) return bitmap
        val width = bitmapCopy.width.toFloat()
        val height = bitmapCopy.height.toFloat()
        // Each axis gets its own factor: 100x50 resized to 200x200 gives scaleX 2 and scaleY 4.
        val scaleX = newSize.width.toFloat() / width
        val scaleY = newSize.height.toFloat() / height
        val matrix = Matrix()
        matrix.postScale(scaleX, scaleY)
        return Bitmap.createBitmap(bitmapCopy, 0, 0, width.toInt(), height.toInt(), matrix, true)
    }
}
