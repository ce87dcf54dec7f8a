package app.bitmap

import android.graphics.Bitmap
import android.graphics.Matrix

object BitmapScaler {
  /**
   *
   * Scales a copy of [bitmap] to exactly the target size.
   *
   * If either target dimension is not greater than zero,
   * the original [bitmap] is returned unchanged.
   *
   * @param bitmap image to be scaled.
   * @param targetWidth width in pixels of the resulting [Bitmap].
   * @param targetHeight height in pixels of the resulting [Bitmap].
   * @return the scaled [Bitmap], or [bitmap] itself when no scaling is done.
   *
   */
  fun scaleBitmap(
    bitmap: Bitmap,
    targetWidth: Float,
    targetHeight: Float
  ): Bitmap {
    // bitmap.config may be null, in which case ARGB_8888 is used. The immutable copy is made even
    // when no scaling follows.
    val bmp = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false)
    val matrix = Matrix()

    val width: Float = bmp.width.toFloat()
    val height: Float = bmp.height.toFloat()
    var scaledBmp = bitmap

    if (targetWidth > 0f && targetHeight > 0f) {
      // Each axis is scaled on its own, so the aspect ratio is not kept. For example, a 200x100
      // source with a 100x100 target gives scaleX 0.5 and scaleY 1.0.
      val scaleX = targetWidth.div(width)
      val scaleY = targetHeight.div(height)

      matrix.postScale(scaleX, scaleY)

      scaledBmp = Bitmap.createBitmap(
        bmp,
        0,
        0,
        width.toInt(),
        height.toInt(),
        matrix,
        true
      )
    }

    return scaledBmp
  }

  /**
   *
   * Scales a [Bitmap] to fit the target size,
   * without overflowing in any of the sides,
   * given the target sizes with and height.
   *
   * @param image image to be scaled.
   * @param targetHeight new height image should be scaled to.
   * @param targetWidth new width image should be scaled to.
   *
   *
   */
  fun scaleToFit(image: Bitmap, targetWidth: Float, targetHeight: Float): Bitmap {
    var scaledWidth = targetWidth
    var scaledHeight = targetHeight

    if (scaledHeight > 0F && scaledWidth > 0F) {
      val aspectRatio: Float =
        image.width.toFloat().div(image.height.toFloat())
      val targetAspectRatio = scaledWidth.div(scaledHeight)

    /**
     * Shrink the dimension that would overflow,
     * so the image keeps its own aspect ratio.
     */
      if (targetAspectRatio > aspectRatio) {
        scaledWidth = scaledHeight.times(aspectRatio)
      } else {
        scaledHeight = scaledWidth.div(aspectRatio)
      }

      // toInt truncates, so a side below one pixel becomes 0, which createScaledBitmap rejects.
      return Bitmap.createScaledBitmap(
        image,
        scaledWidth.toInt(),
        scaledHeight.toInt(),
        true
      )
    }

    return image
  }
}
