/*
 * Bitmap helpers: decoding a file, stamping a watermark in the top-right corner, scaling by a
 * factor and stretching to an aspect ratio. resizeBitmap is the shared step: scaleToAspectRatio
 * and addWatermark work out float target sizes and hand them to it, and computeFitSize supplies
 * the largest box of a given ratio inside the image. Results are new bitmaps drawn from copies;
 * the input itself comes back when the watermark can't load or a target size is not positive.
 */
package app.media3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import playback.AspectRatio
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

object BitmapEditor {
    /**
     * Draws the image onto a new bitmap of the same size and config, then draws the stamp on top.
     * The stamp is 24.6% of the mean side wide and 0.3256 of that tall, 4.8% of the height from
     * the top and 4.5% of the width from the right. E.g. 1000x800: mean 900, stamp about 221x72 at
     * x=733.6, y=38.4, so its right edge ends 45 px from the border.
     */
    fun Bitmap.addWatermark(context: Context, resource: Int): Bitmap {
        // With no watermark the receiver itself is returned, not a copy.
        val watermarkImage: Bitmap = loadWatermark(context, resource) ?: return this
        val avgSize: Float = (width + height) / 2f

        val stampWidth: Float = 0.246f * avgSize
        val stampMinSize: Float = height * 0.048f


        val stampOffsetVertical = (stampMinSize)
        val widthRatio: Float = stampWidth / width
        val stampOffsetHorizontal = width * (1 - widthRatio - .045f)

        val watermarkResize: Bitmap = resizeBitmap(
            watermarkImage, stampWidth, stampWidth * 0.3256f
        )
        val bitmap = Bitmap.createBitmap(width, height, config)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(this, 0f, 0f, null)
        canvas.drawBitmap(
            watermarkResize,
            stampOffsetHorizontal,
            stampOffsetVertical,
            null
        )
        return bitmap
    }

    /**
     * Glide's get() blocks until the load ends; any exception from it falls back to reading the
     * drawable directly, and null means neither way gave an image.
     */
    fun loadWatermark(context: Context, resource: Int): Bitmap? {
        try {
            return Glide.with(context).asBitmap().load(resource)
                .submit().get()
        } catch (ex: Exception) {
            val drawable: Drawable? = AppCompatResources.getDrawable(context, resource)
            return drawable?.toBitmap()
        }
    }

    /**
     * Tries full width first and, if the matching height is too tall, uses full height instead.
     * E.g. a 1080x1920 container at 16:9 keeps the width and gives 1080x607.5.
     */
    private fun computeFitSize(
        containerWidth: Float, containerHeight: Float, ratioWidth: Int, ratioHeight: Int
    ): Pair<Float, Float> {
        var resultWidth = containerWidth
        var resultHeight = containerWidth * (ratioHeight.toFloat()) / (ratioWidth.toFloat())
        if (resultHeight > containerHeight) {
            resultHeight = containerHeight
            resultWidth = containerHeight * (ratioWidth.toFloat()) / (ratioHeight.toFloat())
        }
        return Pair(resultWidth, resultHeight)
    }

    /**
     * Returns null when the file is missing, can't be read or can't be decoded by BitmapFactory;
     * the stream is closed in every case.
     */
    fun decodeFile(filePath: String): Bitmap? {
        var bitmap: Bitmap? = null
        var fileInputStream: FileInputStream? = null

        try {
            fileInputStream = FileInputStream(filePath)
            bitmap = BitmapFactory.decodeStream(fileInputStream)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            fileInputStream?.close()
        }

        return bitmap
    }

    /**
     * Scales each axis on its own to the target, so a ratio change stretches the picture; e.g.
     * 400x100 to 200x100 halves only the width. A non-positive width or height returns the input
     * bitmap itself.
     */
    fun resizeBitmap(bitmap: Bitmap, width: Float, height: Float): Bitmap {
        // The scaled result is drawn from this immutable copy, so the input bitmap is left
        // unchanged.
        val bitmapCopy: Bitmap = bitmap.copy(bitmap.config, false)
        if (width > 0.0f && height > 0.0f) {
            val originalWidth = bitmapCopy.width.toFloat()
            val originalHeight = bitmapCopy.height.toFloat()

            val matrix = Matrix()
            matrix.postScale(width / originalWidth, height / originalHeight)

            return Bitmap.createBitmap(
                bitmapCopy,
                0,
                0,
                originalWidth.toInt(),
                originalHeight.toInt(),
                matrix,
                true
            )
        }
        return bitmap
    }

    /**
     * Stretches the whole image rather than cropping: 1080x1080 at 9:16 becomes about 607x1080.
     * RATIO_1_1 gives a square of the shorter side; any other ratio uses 2:3.
     */
    fun scaleToAspectRatio(bitmap: Bitmap, aspectRatio: AspectRatio): Bitmap {
        val widthRatio: Float
        val heightRatio: Float
        when (aspectRatio) {
            AspectRatio.RATIO_1_1 -> {
                // E.g. 1200x800 becomes 800x800, squeezing the width rather than cutting it.
                widthRatio = minOf(bitmap.width, bitmap.height).toFloat()
                heightRatio = widthRatio
            }
            AspectRatio.RATIO_16_9 -> {
                val aw: Float = 16f
                val ah: Float = 9f
                val cw: Float = bitmap.width.toFloat()
                val ch: Float = bitmap.height.toFloat()
                val wh = computeFitSize(cw, ch, aw.toInt(), ah.toInt())
                widthRatio = wh.first
                heightRatio = wh.second

            }
            AspectRatio.RATIO_4_5 -> {
                val aw: Float = 4f
                val ah: Float = 5f
                val cw: Float = bitmap.width.toFloat()
                val ch: Float = bitmap.height.toFloat()
                val wh = computeFitSize(cw, ch, aw.toInt(), ah.toInt())
                widthRatio = wh.first
                heightRatio = wh.second
            }
            AspectRatio.RATIO_9_16 -> {
                val aw: Float = 9f
                val ah: Float = 16f
                val cw: Float = bitmap.width.toFloat()
                val ch: Float = bitmap.height.toFloat()
                val wh = computeFitSize(cw, ch, aw.toInt(), ah.toInt())
                widthRatio = wh.first
                heightRatio = wh.second
            }
            else -> {
                val aw: Float = 2f
                val ah: Float = 3f
                val cw: Float = bitmap.width.toFloat()
                val ch: Float = bitmap.height.toFloat()
                val wh = computeFitSize(cw, ch, aw.toInt(), ah.toInt())
                widthRatio = wh.first
                heightRatio = wh.second
            }
        }
        return resizeBitmap(bitmap, widthRatio, heightRatio)
    }

    /**
     * Multiplies both sides by the same factor, e.g. 0.5 turns 800x600 into 400x300, keeping the
     * whole image.
     */
    fun scaleBitmap(bitmap: Bitmap, scale: Float): Bitmap {
        val bitmapCopy = bitmap.copy(bitmap.config, false)
        val width = bitmap.width.toFloat()
        val height = bitmap.height.toFloat()

        val matrix = Matrix()
        matrix.setScale(scale, scale)
        return Bitmap.createBitmap(bitmapCopy, 0, 0, width.toInt(), height.toInt(), matrix, true)
    }
}
