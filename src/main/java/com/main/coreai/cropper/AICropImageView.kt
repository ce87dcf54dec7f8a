package com.main.coreai.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import aspectratio.AspectRatio
import com.elvalia.croppylib.cropview.CropView
import java.io.File

/**
 * The generate screen's crop view: loads a photo from a uri off the main thread, lets the user
 * frame it (free or locked to a ratio), and writes the framed part to a uri, reporting each step to
 * its listener on the main thread. The frame and the cut are the crop view's.
 */
class AICropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CropView(context, attrs) {

    interface OnSetImageUriCompleteListener {
        fun onSetImageUriComplete(view: AICropImageView, uri: Uri, error: Exception?)
    }

    interface OnCropImageCompleteListener {
        fun onCropImageComplete(view: AICropImageView, result: CropResult)
    }

    /** Where the cropped image was written, or why it wasn't. */
    class CropResult(val uriContent: Uri?, val error: Exception?)

    /** How the requested width and height bound the output: not at all, as a maximum, or exactly. */
    enum class RequestSizeOptions { NONE, RESIZE_INSIDE, RESIZE_EXACT }

    private var onSetImageUriComplete: OnSetImageUriCompleteListener? = null
    private var onCropImageComplete: OnCropImageCompleteListener? = null
    /** The loaded photo, before any rotation. */
    private var original: Bitmap? = null

    fun setOnSetImageUriCompleteListener(listener: OnSetImageUriCompleteListener?) {
        onSetImageUriComplete = listener
    }

    fun setOnCropImageCompleteListener(listener: OnCropImageCompleteListener?) {
        onCropImageComplete = listener
    }

    /** A null uri clears the view and tells no one. */
    fun setImageUriAsync(uri: Uri?) {
        if (uri == null) {
            original = null
            setBitmap(null)
            return
        }
        inBackground({
            context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
                ?: throw IllegalArgumentException("crop: no image at $uri")
        }) { result ->
            result.onSuccess {
                original = it
                setBitmap(it)
            }
            onSetImageUriComplete?.onSetImageUriComplete(
                this, uri, result.exceptionOrNull()?.let { it as? Exception ?: RuntimeException(it) }
            )
        }
    }

    fun setFixedAspectRatio(fixed: Boolean) {
        if (!fixed) setAspectRatio(AspectRatio.ASPECT_FREE)
    }

    fun setAspectRatio(aspectRatioX: Int, aspectRatioY: Int) {
        setAspectRatio(AspectRatio.values().first {
            it.widthRatio == aspectRatioX.toFloat() && it.heightRatio == aspectRatioY.toFloat()
        })
    }

    /** Frames the given rect of the photo's pixels (kept inside the photo); null leaves the frame. */
    fun setCropRect(rect: Rect?) {
        if (rect == null || bitmapRect.isEmpty) return
        val inView = RectF(rect)
        bitmapMatrix.mapRect(inView)
        if (inView.intersect(bitmapRect)) {
            cropRect.set(inView)
            invalidate()
        }
    }

    /** Shows the loaded photo turned by the given degrees, the frame reset around it. */
    fun setRotatedDegrees(degrees: Int) {
        val source = original ?: return
        val turn = Matrix().apply { setRotate(degrees.toFloat()) }
        setBitmap(Bitmap.createBitmap(source, 0, 0, source.width, source.height, turn, true))
    }

    /**
     * Writes the framed part, bounded by the requested size, to customOutputUri or to a new file in
     * the cache, and reports the uri (or the failure) to the crop listener.
     */
    fun croppedImageAsync(
        saveCompressFormat: Bitmap.CompressFormat,
        saveCompressQuality: Int,
        reqWidth: Int,
        reqHeight: Int,
        options: RequestSizeOptions,
        customOutputUri: Uri?,
    ) {
        val cropped = getCroppedData().bitmap
        inBackground({
            val bitmap = resize(cropped ?: throw IllegalStateException("crop: no image"), reqWidth, reqHeight, options)
            val uri = customOutputUri ?: Uri.fromFile(
                File.createTempFile("cropped", "." + saveCompressFormat.name.lowercase(), context.cacheDir)
            )
            context.contentResolver.openOutputStream(uri).use {
                bitmap.compress(saveCompressFormat, saveCompressQuality, it!!)
            }
            uri
        }) { result ->
            onCropImageComplete?.onCropImageComplete(
                this, CropResult(result.getOrNull(), result.exceptionOrNull()?.let { it as? Exception ?: RuntimeException(it) })
            )
        }
    }

    private fun resize(bitmap: Bitmap, reqWidth: Int, reqHeight: Int, options: RequestSizeOptions): Bitmap {
        if (reqWidth <= 0 || reqHeight <= 0) return bitmap
        return when (options) {
            RequestSizeOptions.NONE -> bitmap
            RequestSizeOptions.RESIZE_EXACT -> Bitmap.createScaledBitmap(bitmap, reqWidth, reqHeight, true)
            RequestSizeOptions.RESIZE_INSIDE -> {
                val scale = minOf(reqWidth / bitmap.width.toFloat(), reqHeight / bitmap.height.toFloat())
                if (scale >= 1f) bitmap else Bitmap.createScaledBitmap(
                    bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1),
                    (bitmap.height * scale).toInt().coerceAtLeast(1), true
                )
            }
        }
    }

    /** Runs work on its own thread and hands its result to done on the main thread. */
    private fun <T> inBackground(work: () -> T, done: (Result<T>) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        Thread { runCatching(work).let { main.post { done(it) } } }.start()
    }
}
