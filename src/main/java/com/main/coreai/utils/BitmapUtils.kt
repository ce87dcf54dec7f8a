/*
 * Turns an image file into a resized PNG. It decodes and rotates the image, then scales it so the
 * longer side is near Constants.MAXIMUM_OUTPUT_IMAGE_AI_SIZE and both sides are multiples of 64.
 * It writes the result to a new file from FileUtil.getPhotoAIFile. Callers get a Triple of output
 * path, width and height, or ("", 0, 0) when decoding or writing fails.
 */
package com.main.coreai.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Log
import com.bumptech.glide.Glide
import java.io.BufferedOutputStream
import java.io.FileOutputStream

object BitmapUtils {
    fun reduceSizeBitmapAI2(context: Context, path: String, rotation: Float): Triple<String, Int, Int> {
        var bitmap: Bitmap?
        bitmap = BitmapFactory.decodeFile(path)
        if (bitmap == null) {
            // Fallback when BitmapFactory cannot decode the path; submit().get() blocks until
            // Glide finishes, and Glide rejects this call on the main thread.
            bitmap = try { Glide.with(context).asBitmap().load(path).submit().get() } catch (e: Exception) { null }
            if (bitmap == null) {
                return Triple("", 0, 0)
            }
        }
        val matrix = Matrix()
        matrix.postRotate(rotation)
        // Rotation is applied before measuring, so the sizing below sees the rotated width and
        // height.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height,
            matrix, true)
        var width = bitmap.width
        var height = bitmap.height
        val maxSize = Constants.MAXIMUM_OUTPUT_IMAGE_AI_SIZE
        if (width > height) {
            // span is the shorter side after scaling the longer side to maxSize; e.g. with 512, a
            // 1920x1080 image gives span 288, so 512x288 before rounding.
            var span = maxSize * height / width
            when {
                // A very thin image keeps its short side at 128 and grows the long side instead:
                // 3000x500 gives span 85, so 771x128.
                span < 128 -> {
                    width = maxSize * 128 / span
                    height = 128
                }
                span > 1024 -> {
                    width = maxSize * 1024 / span
                    height = 1024
                }
                else -> {
                    width = maxSize
                    height = span
                }
            }
        } else {
            var span = maxSize * width / height
            when {
                span < 128 -> {
                    width = 128
                    height = maxSize * 128 / span
                }
                span > 1024 -> {
                    width = 1024
                    height = maxSize * 1024 / span
                }
                else -> {
                    width = span
                    height = maxSize
                }
            }
        }
        // Round both sides to the nearest multiple of 64
        var remainder = width % 64
        if (remainder != 0) {
            val div64 = width / 64
            // Remainders above 32 round up and others round down, so 288 becomes 256 and 771
            // becomes 768.
            width = 64 * div64 + if (remainder > 32) 64 else 0
        }
        remainder = height % 64
        if (remainder != 0) {
            val div64 = height / 64
            height = 64 * div64 + if (remainder > 32) 64 else 0
        }
        bitmap = resizeBitmap(
            bitmap,
            width.toFloat(),
            height.toFloat()
        )

        val outPath = FileUtil.getPhotoAIFile(context).path
        var out: BufferedOutputStream? = null
        return try {
            out = BufferedOutputStream(FileOutputStream(outPath))
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.close()
            Triple(outPath, bitmap.width, bitmap.height)
        } catch (e: Exception) {
            Log.e(TAG, "reduceSizeBitmapAI2: ", e)
            Triple("", 0, 0)
        }
    }

    private fun resizeBitmap(bitmap: Bitmap, newWidth: Float, newHeight: Float): Bitmap {
        val bitmapCopy = bitmap.copy(bitmap.config, false)
        // Non-positive targets return the input unscaled.
        if (newWidth <= 0 || newHeight <= 0) {
            return bitmap
        }
        val width = bitmapCopy.width.toFloat()
        val height = bitmapCopy.height.toFloat()
        val matrix = Matrix()
        matrix.postScale(newWidth / width, newHeight / height)
        return Bitmap.createBitmap(bitmapCopy, 0, 0, width.toInt(), height.toInt(), matrix, true)
    }


    private const val TAG = "BitmapUtils"
}
