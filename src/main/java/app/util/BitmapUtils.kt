/*
 * Bitmap helpers for cropping, scaling, rotating, mirroring, watermarking, decoding from paths or
 * content URIs, and exporting to shared storage. The object holds no state besides its log tag, so
 * every helper works on its own arguments. download, resizeForAi and drawWatermark chain the
 * smaller helpers: they decode a bitmap, transform it with scaleBitmap, scaleToSize or
 * drawWatermark, then compress it to PNG. Each transform returns a new bitmap and leaves its input
 * in place, so steps can be chained by reassignment.
 */
package app.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BitmapUtils {
    private const val TAG = "BitmapUtils"

    /**
     * Takes the largest centred square. A 400x300 bitmap uses x offset 200 - 150 = 50 and yields
     * 300x300; a 300x400 one uses y offset 50.
     */
    fun cropToSquare(bitmapOrigin: Bitmap): Bitmap {
        return if (bitmapOrigin.width >= bitmapOrigin.height){
            Bitmap.createBitmap(
                bitmapOrigin,
                bitmapOrigin.width / 2 - bitmapOrigin.height / 2,
                0,
                bitmapOrigin.height,
                bitmapOrigin.height
            )

        }else{
            Bitmap.createBitmap(
                bitmapOrigin,
                0,
                bitmapOrigin.height / 2 - bitmapOrigin.width / 2,
                bitmapOrigin.width,
                bitmapOrigin.width
            )
        }
    }

    /**
     * Exports the image at pathOri as a PNG into the public Pictures folder and reports the
     * outcome once through onDownloadPhoto. Any failure, including a decode failure, ends in
     * onDownloadPhoto(false, null).
     */
    suspend fun download(
        context: Context,
        pathOri: String,
        outFormatIndex: Int,
        watermarkEdit: Boolean,
        watermarkId: Int,
        authority: String,
        onDownloadPhoto: suspend (Boolean, Uri?) -> Unit,
        isReduceSizePhoto: Boolean,
    ) {
        var inputStream: InputStream? = null
        try {
            // The file's own name with the current millis appended: for "/a/b.png" "b.png_<millis>".
            val fileName =
                "${pathOri.substring(pathOri.lastIndexOf("/") + 1)}_${System.currentTimeMillis()}"
            val contentUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val folderPath: String = Environment.DIRECTORY_PICTURES
            var outputStream: OutputStream? = null
            var uri: Uri? = null
            inputStream = withContext(Dispatchers.IO) {
                FileInputStream(pathOri)
            }
            // From Android Q the entry is created through MediaStore with a relative path. Older
            // versions write the file directly and share it through a FileProvider URI whose
            // authority is "<authority or package name>.provider".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val contentValues = ContentValues().apply {
                    // config name mime type path
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(
                        MediaStore.MediaColumns.MIME_TYPE,
                        "image/png"
                    )
                    put(MediaStore.MediaColumns.RELATIVE_PATH, folderPath)
                }
                uri = context.contentResolver.insert(contentUri, contentValues)
                // A null insert result means no MediaStore row was created, so there is nothing to
                // clean up before returning.
                if (uri == null) {
                    onDownloadPhoto(false, null)
                    return
                } else {
                    outputStream = context.contentResolver.openOutputStream(uri)
                }
            } else {
                val directory = Environment.getExternalStoragePublicDirectory(folderPath)
                val file = File(directory.absolutePath, fileName)
                outputStream = withContext(Dispatchers.IO) {
                    FileOutputStream(file)
                }
                uri = FileProvider.getUriForFile(
                    context,
                    "${authority.ifEmpty { context.packageName }}.provider",
                    file
                )
            }
            if (outputStream == null) {
                onDownloadPhoto(false, null)
                return
            }
            withContext(Dispatchers.IO) {
                try {
                    decodeFile(pathOri)?.also {
                        var bitmap = it
                        // Order matters here. The 0.8 reduction runs before the watermark, so the
                        // watermark is sized from the reduced bitmap. The outFormatIndex 720
                        // scaling runs after it, so the watermark shrinks with the picture; a
                        // 1024-wide bitmap ends 720 wide.
                        if (isReduceSizePhoto) {
                            bitmap = bitmap.scaleBitmap(0.8f)
                        }
                        if (watermarkEdit)
                            bitmap = bitmap.drawWatermark(
                                context = context,
                                watermarkId = watermarkId
                            )
                        if (outFormatIndex == 720)
                            bitmap = bitmap.scaleBitmap(0.703125f)
                        bitmap.compress(
                            Bitmap.CompressFormat.PNG,
                            100,
                            outputStream!!
                        )
                        outputStream?.flush()
                        outputStream?.close()
                    } ?: run {
                        throw IOException("Cannot decode $pathOri")
                    }
                } catch (e: Exception) {
                    outputStream?.close()
                    uri?.let { context.contentResolver.delete(it, null, null) }
                    throw e
                }
            }
            onDownloadPhoto(true, uri)
        } catch (e: Exception) {
            Log.e(TAG, "download error: $e")
            onDownloadPhoto(false, null)
        } finally {
            withContext(Dispatchers.IO) {
                inputStream?.close()
            }
        }
    }

    /**
     * Returns this bitmap unchanged when the watermark resource cannot be loaded. Otherwise it
     * draws the watermark near the top-right corner of a new bitmap. For 1000x800: width is 1800 /
     * 2 * 0.246 = 221.4, height is about 72.1, top is 38.4, and left is 1000 - 221.4 - 45 = 733.6.
     */
    fun Bitmap.drawWatermark(context: Context, watermarkId: Int): Bitmap {
        var watermarkBitmap = loadBitmapFromResource(context, watermarkId) ?: return this
        val watermarkSize = (this.width + this.height) / 2f * 0.246f
        val watermarkRatio = 0.3256f
        val watermarkHeight = watermarkSize * watermarkRatio
        val topPadding = 0.048f * this.height
        val halfExPad = 0.045f * this.width

        val left = this.width - watermarkSize - halfExPad
        val top = topPadding
        Log.d(
            TAG,
            "drawWatermark: $top - $left |- $watermarkSize - $watermarkHeight | - ${this.width} - ${this.height} |"
        )
        watermarkBitmap = watermarkBitmap.scaleToSize(watermarkSize, watermarkHeight)

        val result = Bitmap.createBitmap(
            this.width,
            this.height,
            this.config
        )
        Canvas(result).apply {
            drawBitmap(this@drawWatermark, 0f, 0f, null)
            drawBitmap(
                watermarkBitmap,
                left,
                top,
                null
            )
        }
        return result
    }

    /**
     * Mirrors around the vertical centre line; the output has the same size as the input.
     */
    fun flipHorizontal(bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) return null
        val matrix = Matrix()

        // scale(x = -1, y = 1)
        matrix.postScale(-1f, 1f, bitmap.width / 2f, bitmap.height / 2f)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Glide's submit().get() blocks the calling thread until the load completes. If it throws, the
     * drawable is read through AppCompatResources and rasterised with toBitmap. The result is null
     * only if that lookup also finds nothing.
     */
    fun loadBitmapFromResource(context: Context, watermarkId: Int): Bitmap? {
        return try {
            Glide.with(context)
                .asBitmap()
                .load(watermarkId)
                .submit()
                .get()
        } catch (e: Exception) {
            AppCompatResources.getDrawable(
                context,
                watermarkId
            )?.toBitmap()
        }
    }

    /**
     * Only the three pure rotations are mapped. Flipped or transposed orientations, a missing tag
     * and an unreadable file all give 0.
     */
    fun getExifRotation(path: String): Float {
        return try {
            val exif = ExifInterface(path)
            when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }
        } catch (e: Exception) {
            0f
        }
    }

    /**
     * Returns null when the file is missing, reading fails, or BitmapFactory cannot decode the
     * bytes. The stream is closed in every case.
     */
    fun decodeFile(filePath: String): Bitmap? {
        var fis: FileInputStream? = null
        try {
            fis = FileInputStream(filePath)
            return BitmapFactory.decodeStream(fis)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            fis?.close()
        }
        return null
    }

    /**
     * A null uri, a provider that returns no stream, and any exception all give null; use closes
     * the stream.
     */
    fun decodeUriStream(uri: Uri?, context: Context): Bitmap? {
        if (uri == null) return null
        return try {
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * Rotates the image, resizes it so its sides are multiples of 64, saves it as a new PNG, and
     * returns the path with the final size. It returns ("", 0, 0) when decoding or saving fails.
     */
    fun resizeForAi(
        context: Context,
        path: String,
        rotate: Float,
    ): Triple<String, Int, Int> {
        // BitmapFactory is tried first, with Glide as the second decoder. If either throws, a
        // blank 100x100 bitmap is used instead, so processing continues with an empty image.
        var src: Bitmap = try {
            var srcTemp = BitmapFactory.decodeFile(path)
            if (srcTemp == null) {
                srcTemp = Glide.with(context)
                    .asBitmap()
                    .load(path)
                    .submit()
                    .get()
                if (srcTemp == null) {
                    return Triple("", 0, 0)
                }
            }
            srcTemp
        } catch (e: Exception) {
            e.printStackTrace()
            Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        }
        val originWidth = src.width
        val originHeight = src.height
        // rotate bitmap
        val matrix = Matrix()
        matrix.postRotate(rotate)
        // With filter true and a rotation matrix, the bounds grow to hold the rotated content. A
        // 90° turn swaps width and height, which the sizing below relies on.
        src = Bitmap.createBitmap(
            src,
            0,
            0,
            originWidth,
            originHeight,
            matrix,
            true
        )
        val requestAiSize = 1024
        var width: Int
        var height: Int
        val bitmapWidth = src.width
        val bitmapHeight = src.height

        // The longer side is set to 1024 and the shorter side scales proportionally, but never
        // below 128. For 4000x3000 the result is 1024x768. For 4000x400 the height 102 is raised
        // to 128 and the width becomes 1024 * 128 / 102 = 1285.
        if (bitmapWidth > bitmapHeight) {
            width = requestAiSize // 1024
            height = bitmapHeight * requestAiSize / bitmapWidth

            if (height < 128) {
                width = requestAiSize * 128 / height
                height = 128
            } else if (height > requestAiSize) {
                width = requestAiSize * requestAiSize / height
                height = requestAiSize
            }
        } else {
            height = requestAiSize
            width = bitmapWidth * requestAiSize / bitmapHeight
            if (width < 128) {
                height = requestAiSize * 128 / width
                width = 128
            } else if (width > requestAiSize) {
                height = requestAiSize * requestAiSize / width
                width = requestAiSize
            }
        }

        // convert 192, 193, ... 192, 256,...
        width = if (width % 64 != 0) {
            (if ((width % 64) > 32) 64 else 0) + (width / 64) * 64
        } else
            width
        height = if (height % 64 != 0) {
            (if ((height % 64) <= 32) 0 else 64) + (height / 64) * 64
        } else
            height
        // scale
        src = src.scaleToSize(width.toFloat(), height.toFloat())
        // save file
        val outPath = ImageFiles.createImageFile(context).path
        try {
            val out = BufferedOutputStream(FileOutputStream(outPath))
            src.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.close()
        } catch (e: Exception) {
            Log.e(TAG, "reduceSizeBitmapAI2: ", e)
            return Triple("", 0, 0)
        }
        return Triple(outPath, src.width, src.height)
    }

    /**
     * Works on a copy, returning the original if the copy fails or if either target side is not
     * positive. The result size matches newWidth by newHeight after rounding.
     */
    fun Bitmap.scaleToSize(newWidth: Float, newHeight: Float): Bitmap {
        val tempBitmap =
            this.copy(this.config, false) ?: return this
        if (newWidth <= 0.0f || newHeight <= 0.0f) return this

        val width: Float = tempBitmap.width.toFloat()
        val height: Float = tempBitmap.height.toFloat()
        val scaleWidth: Float = newWidth / width
        val scaleHeight: Float = newHeight / height
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)

        return Bitmap.createBitmap(tempBitmap, 0, 0, width.toInt(), height.toInt(), matrix, true)
    }

    /**
     * Null input or a zero angle returns the same instance; any other angle produces a new bitmap
     * sized to contain the rotated image.
     */
    fun Bitmap?.rotateBitmap(degrees: Float): Bitmap? {
        if (degrees == 0f || this == null) return this
        val tempBitmap = this.copy(this.config, false)

        val matrix = Matrix()
        matrix.setRotate(degrees)

        return Bitmap.createBitmap(tempBitmap, 0, 0, tempBitmap.width, tempBitmap.height, matrix, true)
    }

    /**
     * Scales both sides by ratio, so 0.8 turns 1000x800 into 800x640.
     */
    fun Bitmap.scaleBitmap(ratio: Float): Bitmap {
        val tempBitmap = this.copy(this.config, false)
        val matrix = Matrix()
        matrix.setScale(ratio, ratio)

        return Bitmap.createBitmap(
            tempBitmap, 0, 0, this.width, this.height, matrix, true
        )
    }

    /**
     * Decodes the content stream with BitmapFactory. An IOException gives null, while other
     * exceptions reach the caller; the stream is closed in both cases.
     */
    fun decodeBitmapFromUri(context: Context, uri: Uri): Bitmap? {
        var bitmap: Bitmap? = null
        var inputStream: InputStream? = null
        try {
            inputStream = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val source: ImageDecoder.Source =
                    ImageDecoder.createSource(context.contentResolver, uri)
                ImageDecoder.decodeBitmap(source)
                context.contentResolver.openInputStream(uri)
            } else {
                context.contentResolver.openInputStream(uri)
            }

            bitmap = BitmapFactory.decodeStream(inputStream)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            inputStream?.close()
        }

        return bitmap
    }
}
