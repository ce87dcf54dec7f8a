/*
 * Copies an image file into the shared Pictures collection, optionally stamping a watermark and
 * shrinking it, and reports the result through a callback. download opens the source path and
 * creates a destination, which is a MediaStore row on Android Q and later and a file in the public
 * Pictures directory before that. On the IO dispatcher it then decodes the source with decodeFile,
 * runs the bitmap through addWatermark and scaleBitmap as requested, and writes it as PNG. The
 * watermark image comes from loadWatermarkBitmap and is sized by scaleBitmapTo. The object holds
 * no state, so separate calls share nothing.
 */
package app.bitmap

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BitmapUtil {

    /**
     * Each path posts the callback on the main dispatcher. It gets (true, uri) only after encoding
     * finishes, and (false, null) on every failure, including exceptions. The quality parameter
     * only decides whether the image is downscaled, while isLowQuality picks the compress value.
     */
    suspend fun download(
        context: Context,
        path: String,
        quality: Int,
        isApplyWatermark: Boolean,
        watermarkResId: Int,
        callback: (Boolean, Uri?) -> Unit,
        isLowQuality: Boolean
    ) {
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            // Opening this stream makes a missing or unreadable path fail early, and the catch
            // turns that into a failed callback. Decoding later reopens the file by its path.
            inputStream = withContext(Dispatchers.IO) { FileInputStream(path) }

            val timestamp = System.currentTimeMillis()
            // For example, "/x/photo.png" becomes "photo.png_" followed by the current
            // milliseconds, so repeated saves of one source get different names unless they fall
            // in the same millisecond.
            val fileName = "${path.substring(path.lastIndexOf("/") + 1)}_$timestamp"

            val collection: Uri
            val directoryType: String = Environment.DIRECTORY_PICTURES
            val uri: Uri?

            // 결과 파일을 저장할 Uri 생성 (API 버전 별 분기)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val values =
                    ContentValues().apply {
                        put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                        put(
                            MediaStore.Images.Media.MIME_TYPE,
                            MimeTypeMap.getSingleton().getMimeTypeFromExtension("png")
                        )
                        put(MediaStore.Images.Media.RELATIVE_PATH, directoryType)
                    }
                // insert returns null when the provider refuses the row. That case reports failure
                // and returns before any decoding, and finally still closes the input stream.
                uri =
                    context.contentResolver.insert(
                        collection,
                        values
                    )
                uri?.let {
                    outputStream = context.contentResolver.openOutputStream(it)
                } ?: run {
                    withContext(Dispatchers.Main) {
                        callback(false, null)
                    }
                    return
                }
            } else {
                // Before Q the file is written straight into the public directory, and its Uri
                // comes from FileProvider with the authority packageName + ".provider".
                // getUriForFile throws IllegalArgumentException when the authority or path doesn't
                // match a provider, and the catch reports that as failure.
                val directory = Environment.getExternalStoragePublicDirectory(directoryType)
                val file = File(directory.absolutePath, fileName)
                outputStream = withContext(Dispatchers.IO) { FileOutputStream(file) }
                uri = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".provider",
                    file
                )
            }

            outputStream?.let {
                val isSaved = withContext(Dispatchers.IO) {
                    var bitmap = decodeFile(path)
                    if (bitmap != null) {
                        if (isApplyWatermark) {
                            bitmap = bitmap.addWatermark(context, watermarkResId)
                        }
                        // Only the value 720 triggers a downscale by 540/768, so 1080x1920 becomes
                        // about 759x1350. Any other value keeps the decoded size.
                        if (quality == 720) {
                            bitmap = scaleBitmap(bitmap, 540f / 768f)
                        }

                        // From here on, quality is the compress value, 80 or 100, chosen by
                        // isLowQuality.
                        val quality = if (isLowQuality) 80 else 100

                        bitmap.compress(Bitmap.CompressFormat.PNG, quality, it)
                        it.flush()
                        it.close()
                        true
                    } else {
                        false
                    }
                }

                withContext(Dispatchers.Main) {
                    if (isSaved) callback(true, uri) else callback(false, null)
                }
            } ?: run {
                withContext(Dispatchers.Main) {
                    callback(false, null)
                }
            }
        } catch (exception: Exception) {
            Log.e("BitmapUtil", "download error: $exception")
            withContext(Dispatchers.Main) { callback(false, null) }
        } finally {
            // This runs on every path, including the early return, and closes whichever streams
            // were opened.
            withContext(Dispatchers.IO) {
                inputStream?.close()
                outputStream?.close()
            }
        }
    }

    /**
     * Returns a new bitmap of the same size with the watermark in the top right, or the receiver
     * unchanged if no watermark loads. For a 1000x2000 bitmap, the square length is
     * (1000+2000)/2*0.246 = 369, so the watermark is 369 wide and about 120 tall (369*0.3256). It
     * is drawn at x = 1000*(1-0.369-0.045) ≈ 586 and y = 2000*0.048 = 96, which leaves 45 px to
     * the right edge.
     */
    fun Bitmap.addWatermark(
        context: Context,
        watermarkRes: Int
    ): Bitmap {
        val watermarkSquareLength = (this.width + this.height) / 2f * 0.246f
        val paddingTop = this.height * 0.048f
        // Unlike paddingTop, which is in pixels, this is a fraction of the width.
        val paddingEnd = 0.045f
        val watermarkBitmap = loadWatermarkBitmap(
            context = context,
            resId = watermarkRes
        ) ?: return this

        val bitmapWidth = this.width.toFloat()
        val bitmapHeight = this.height.toFloat()
        val watermarkPositionX =
            bitmapWidth * (1 - watermarkSquareLength / bitmapWidth - paddingEnd)

        val watermarkWidthRatio = 0.3256f
        val watermarkWidth = watermarkSquareLength
        val watermarkHeight = watermarkSquareLength * watermarkWidthRatio
        val scaledWatermarkBitmap = scaleBitmapTo(
            bitmap = watermarkBitmap,
            scaleX = watermarkWidth,
            scaleY = watermarkHeight
        )

        // Drawing onto a new bitmap leaves the receiver untouched, and ARGB_8888 is used when the
        // receiver reports no config.
        val targetBitmap = Bitmap.createBitmap(
            bitmapWidth.toInt(),
            bitmapHeight.toInt(),
            this.config ?: Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(targetBitmap)
        canvas.drawBitmap(this, 0f, 0f, null)
        canvas.drawBitmap(scaledWatermarkBitmap, watermarkPositionX, paddingTop, null)

        return targetBitmap
    }

    /**
     * Glide's submit().get() blocks the calling thread until loading ends, which is why download
     * calls this inside Dispatchers.IO. Any Glide failure falls back to the drawable, and a null
     * result makes addWatermark return its receiver.
     */
    fun loadWatermarkBitmap(context: Context, resId: Int): Bitmap? {
        return try {
            Glide.with(context)
                .asBitmap()
                .load(resId)
                .submit()
                .get()
        } catch (_: Exception) {
            // Fall back to loading the drawable resource directly
            AppCompatResources.getDrawable(context, resId)?.toBitmap()
        }
    }

    /**
     * Returns null when the file is missing, reading fails, or BitmapFactory cannot decode the
     * content. Errors are printed, not rethrown.
     */
    fun decodeFile(filePath: String): Bitmap? {
        var bitmap: Bitmap? = null
        var inputStream: FileInputStream? = null
        try {
            inputStream = FileInputStream(filePath)
            bitmap = BitmapFactory.decodeStream(inputStream)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            inputStream?.close()
        }
        return bitmap
    }

    /**
     * scaleX and scaleY are target sizes in pixels, not factors, because the matrix divides them
     * by the source size. A 400x100 source with 369 and 120 scales by 0.9225 and 1.2. If either
     * value is zero or negative, the original is returned uncopied.
     */
    fun scaleBitmapTo(bitmap: Bitmap, scaleX: Float, scaleY: Float): Bitmap {
        val watermarkBitmapCopy = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false)
        return if (scaleX > 0f && scaleY > 0f) {
            val bitmapWidth = watermarkBitmapCopy.width.toFloat()
            val bitmapHeight = watermarkBitmapCopy.height.toFloat()
            val matrix = Matrix()
            matrix.postScale(scaleX / bitmapWidth, scaleY / bitmapHeight)
            Bitmap.createBitmap(
                watermarkBitmapCopy,
                0,
                0,
                bitmapWidth.toInt(),
                bitmapHeight.toInt(),
                matrix,
                true
            )
        } else {
            bitmap
        }
    }

    /**
     * The same factor on both axes keeps the aspect ratio, and the result's size is the source
     * size times the factor.
     */
    fun scaleBitmap(bitmap: Bitmap, scaleFactor: Float): Bitmap {
        val bitmapCopy = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false)
        val matrix = Matrix()
        matrix.setScale(scaleFactor, scaleFactor)

        return Bitmap.createBitmap(
            bitmapCopy,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            true
        )
    }
}
