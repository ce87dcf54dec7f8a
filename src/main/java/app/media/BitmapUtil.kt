/*
 * Saves a copy of an image file to the device's shared Pictures collection as a PNG, optionally
 * shrinking it, stamping a watermark near the top-right corner and downscaling it toward a
 * 720-pixel width. download opens the source and creates the destination, through MediaStore on
 * Android 10 and later or as a plain file in the public Pictures directory before that. It then
 * decodes with decodeFile, transforms with scaleBitmap and applyWatermark, and compresses into the
 * destination stream. The outcome reaches the callback on the main dispatcher, as true with the
 * destination Uri or false with null.
 */
package app.media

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
    suspend fun download(
        context: Context,
        imagePath: String,
        resolutionWidth: Int,
        useWatermark: Boolean,
        watermark: Int,
        callback: (Boolean, Uri?) -> Unit,
        addBackground: Boolean,
    ) {
        // The streams, the Uri and the done flag are declared outside the try so the finally block
        // can close and clean up whatever was created before a failure.
        var data: InputStream? = null

        // 외부 저장소 공용 디렉토리로 이미지 저장
        // "/dir/a.png" becomes "a.png_" plus the current millis, so repeated saves of one file get
        // distinct names.
        val displayName: String = imagePath.substring(imagePath.lastIndexOf("/") + 1) + "_" + System.currentTimeMillis()
        var save: OutputStream? = null
        var uri: Uri? = null
        var done = false
        val relativeLocation: String = Environment.DIRECTORY_PICTURES
        val collection: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        try {
            // The source is opened before any destination entry exists, so a missing file throws
            // here and goes straight to the catch block without leaving an empty gallery entry
            // behind.
            data = withContext(Dispatchers.IO) {
                FileInputStream(imagePath)
            }

            // Android Q (안드로이드 10)이상은 Media Store 에, 이하는 공용 디렉토리에 저장
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android Q (안드로이드 10)이상
                val contentValues = ContentValues().apply {
                    put(MediaStore.Images.ImageColumns.DISPLAY_NAME, displayName)
                    put(MediaStore.Images.ImageColumns.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension("png"))
                    put(MediaStore.Images.ImageColumns.RELATIVE_PATH, relativeLocation)
                }

                // 컨텐트 URI: 콘텐트 프로바이더 : 콘텐트 내부 데이터가 있는 곳을 가리키는 uri, 실제 파일은 이곳에 -> id 붙여서 내보냄
                uri = context.contentResolver.insert(collection, contentValues)
                if (uri != null) {
                    save = context.contentResolver.openOutputStream(uri)
                } else {
                    // uri 생성 실패
                    withContext(Dispatchers.Main) {
                        callback(false, null)
                    }
                    return
                }
            } else {
                // Android Q 이하
                val directory = File(Environment.getExternalStoragePublicDirectory(relativeLocation).absolutePath)
                val file = File(directory, displayName)
                save = withContext(Dispatchers.IO) {
                    FileOutputStream(file)
                }
                // The returned Uri is built from the app's FileProvider, whose authority must be
                // the package name followed by ".provider".
                uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
            }
            // Decoding, scaling, watermarking and compression all run on the IO dispatcher, which
            // also keeps the blocking Glide call inside applyWatermark off the main thread.
            if (save != null) {
                val saved = withContext(Dispatchers.IO) {
                    // 이미지 로드
                    val myBitmap = decodeFile(imagePath)
                    if (myBitmap != null) {
                        var newBitmap: Bitmap
                        if (addBackground) {
                            // With a background, the image is first shrunk to 80% per side, so a
                            // 2000x1500 photo becomes 1600x1200 before the watermark is sized from
                            // it.
                            newBitmap = scaleBitmap(myBitmap, 0.8f) // 0.8f
                        } else {
                            newBitmap = myBitmap
                        }
                        // 워터마크 붙이기
                        if (useWatermark) {
                            newBitmap = newBitmap.applyWatermark(context, watermark)
                        }
                        // 리사이즈
                        if (resolutionWidth == 720) newBitmap = scaleBitmap(newBitmap, (720f / 1024f))

                        var compressQuality = 100

                        if (addBackground) {
                            compressQuality = 80 // png
                        }


                        newBitmap.compress(Bitmap.CompressFormat.PNG, compressQuality, save!!)
                        save?.flush()
                        save?.close()
                        true
                    } else {
                        withContext(Dispatchers.Main) {
                            callback(false, null)
                        }
                        // Failure is already reported here, so false tells the outer code to
                        // return without a second callback.
                        return@withContext false
                    }
                }
                // Returning here leaves done false, so the finally block deletes the destination
                // entry.
                if (!saved) return
            } else {
                withContext(Dispatchers.Main) {
                    callback(false, null)
                }
                return
            }
            withContext(Dispatchers.Main) {
                callback(true, uri)
            }
            // done is set only after success has been reported, which is what keeps the finally
            // block from deleting the saved image.
            done = true
        } catch (e: Exception) {
            Log.e("BitmapUtil", "download error: $e")
            withContext(Dispatchers.Main) {
                callback(false, null)
            }
        } finally {
            // This runs on every exit path, including the early returns, so the input and output
            // streams are always closed, and an entry left unwritten is removed.
            withContext(Dispatchers.IO) {
                data?.close()
                save?.close()
                if (!done) uri?.let { context.contentResolver.delete(it, null, null) }
            }
        }
    }

    // 워터마크
    fun Bitmap.applyWatermark(context: Context, watermarkId: Int): Bitmap {
        val bitmap = this

        // 먼저 bitmap의 너비와 높이를 기반으로 워터마크의 크기와 위치를 계산
        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height
        // Sizes come from the mean of width and height so the mark scales with the photo. For
        // 1000x800 the mean is 900, giving a 221.4x72.09 mark at y 38.4 and x 733.6, leaving a
        // 4.5% right margin.
        val averageBitmapSize = (bitmapWidth + bitmapHeight) / 2f // 원본 사진 크기의 중앙값

        val watermarkWidth = averageBitmapSize * 0.246f
        val watermarkHeight = averageBitmapSize * 0.246f * 0.3256f
        val watermarkYOrigin = bitmapHeight * 0.048f
        val watermarkXOrigin = bitmapWidth * (1 - (watermarkWidth / bitmapWidth) - 0.045f)


        // When no watermark can be loaded, the original bitmap is returned unchanged.
        val watermarkBitmap = loadWatermark(context, watermarkId) ?: return bitmap

        val resizedWatermark = resizeBitmap(
            watermarkBitmap,
            watermarkWidth,
            watermarkHeight
        )

        val newBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, bitmap.config)

        val canvas = Canvas(newBitmap)
        // The photo is drawn first so the watermark lands on top of it.
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        canvas.drawBitmap(resizedWatermark, watermarkXOrigin, watermarkYOrigin, null)

        return newBitmap
    }

    fun loadWatermark(context: Context, watermarkId: Int): Bitmap? {
        return try {
            // submit().get() blocks until Glide finishes; any exception falls back to converting
            // the drawable resource with toBitmap.
            Glide.with(context)
                .asBitmap()
                .load(watermarkId)
                .submit()
                .get()
        } catch (e: Exception) {
            AppCompatResources.getDrawable(context, watermarkId)?.toBitmap()
        }
    }

    /**
     * Returns null for a missing file or unreadable path, and also when BitmapFactory cannot
     * decode the contents.
     */
    fun decodeFile(filePath: String): Bitmap? {
        var inputstream: FileInputStream? = null
        try {
            inputstream = FileInputStream(filePath)
            return BitmapFactory.decodeStream(inputstream)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } finally {
            if (inputstream != null) inputstream.close()
        }
    }

    fun resizeBitmap(bitmap: Bitmap, newWidth: Float, newHeight: Float): Bitmap {
        val mutableBitmap = bitmap.copy(bitmap.config, false)

        // Scale factors are target over current size per axis, so a 300x100 mark sized to
        // 221.4x72.09 uses 0.738 and about 0.721; a non-positive target returns the input as is.
        return if (0f < newWidth && 0f < newHeight) {
            val width = mutableBitmap.width
            val height = mutableBitmap.height
            val scaleWidth = newWidth / width
            val scaleHeight = newHeight / height

            val matrix = Matrix()
            matrix.postScale(scaleWidth, scaleHeight)

            Bitmap.createBitmap(mutableBitmap, 0, 0, width, height, matrix, true)
        } else {
            bitmap
        }
    }

    fun scaleBitmap(bitmap: Bitmap, scale: Float): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val bitmapCopy = bitmap.copy(bitmap.config, false)
        val matrix = Matrix()
        // Both axes use the same factor, so the aspect ratio is kept; filtering is on for smoother
        // results.
        matrix.setScale(scale, scale)
        return Bitmap.createBitmap(bitmapCopy, 0, 0, width, height, matrix, true)
    }
}
