/*
 * Holds the state of the enhance result screen. loadFromIntent reads the original and result image
 * paths and an aspect ratio from intent extras, and it has to run before loadImageAsync so that
 * both paths are set. loadImageAsync decodes the two images in parallel through Glide, bridged
 * into coroutines by BitmapTarget, and posts them together as one pair. The download request flag
 * lives in the SavedStateHandle, so it survives process recreation, while saveEnhanceImageToLocal
 * writes the result file through FileStorage on the IO dispatcher.
 */
package com.elrino.artimindchatbox.classes.main.enhance.result

import app.network3.ApiServiceAIRepo
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import dagger.hilt.android.lifecycle.HiltViewModel
import com.bumptech.glide.load.engine.DiskCacheStrategy
import javax.inject.Inject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.FileStorage

@HiltViewModel
internal class ResultEnhanceViewModel @Inject constructor(
    private val serviceAIRepo: ApiServiceAIRepo,
    private val localFileRepo: FileStorage,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Bridges Glide's callback into a coroutine: the continuation resumes once, when the bitmap is
     * ready or the load fails.
     */
    private class BitmapTarget(
        private val continuation: Continuation<Bitmap>
    ) : CustomTarget<Bitmap>() {
        // Glide begins a failed load again when the screen starts again, so only the first result resumes.
        private var resumed = false

        /**
         * resumed is set after the first callback, so a later one from Glide is ignored; resuming
         * a continuation twice would throw IllegalStateException.
         */
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            if (!resumed) continuation.resume(resource)
            resumed = true
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // A failure is raised as IOException, the exception type that loadImageAsync catches.
            if (!resumed) continuation.resumeWithException(IOException("Image load failed"))
            resumed = true
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            // NO-OP
        }
    }

    /**
     * The pair is (original, result) in that order, and it is posted only when both loads succeed.
     */
    val resultBitmaps = MutableLiveData<Pair<Bitmap, Bitmap>>()
    var originalPath: String = ""
        private set
    private var resultPath: String = ""
    /**
     * Starts as ASPECT_RATIO_SQUARE, which is 1:1.
     */
    var resultRatio: String = ASPECT_RATIO_SQUARE
        private set

    fun loadFromIntent(intent: Intent) {
        originalPath = intent.extras?.getString(ENHANCE_ORIGINAL_PATH).orEmpty()
        resultPath = intent.extras?.getString(ENHANCE_RESULT_PATH).orEmpty()
        // The elvis operator keeps the current ratio when the extra is missing, unlike the paths,
        // which become empty strings.
        resultRatio =
            intent.extras?.getString(ENHANCE_RESULT_RATIO) ?: resultRatio
    }

    fun markDownloadRequested() {
        // Stored in the SavedStateHandle instead of a field, so the request can still be read
        // after the process is recreated.
        savedStateHandle.set(KEY_DOWNLOAD_PHOTO, true)
    }

    fun isResultPathBlank(): Boolean = resultPath.isBlank()

    /**
     * An absent key reads as false.
     */
    fun isDownloadRequested(): Boolean = savedStateHandle.get<Boolean>(KEY_DOWNLOAD_PHOTO) ?: false

    /**
     * Both Glide caches are off, so each call decodes the file at path afresh instead of reusing
     * an earlier bitmap for that path.
     */
    private suspend fun loadBitmap(context: Context, path: String): Bitmap =
        suspendCoroutine { cont ->
            Glide
                .with(context)
                .asBitmap()
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(BitmapTarget(cont))
        }

    fun loadImageAsync(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val pair = try {
                // coroutineScope cancels the other load when one fails and rethrows the failure,
                // so the catch below receives it.
                coroutineScope {
                    val bmOriginDeferred = async { loadBitmap(context, originalPath) }
                    val bmResultDeferred = async { loadBitmap(context, resultPath) }
                    Pair(bmOriginDeferred.await(), bmResultDeferred.await())
                }
            } catch (e: IOException) {
                // On failure nothing is posted, so observers keep whatever value they had before,
                // or none.
                return@launch
            }
            // postValue is used because this code runs on Dispatchers.IO, off the main thread.
            resultBitmaps.postValue(pair)
        }
    }

    suspend fun saveEnhanceImageToLocal(saveToPublic: Boolean): Uri? =
        withContext(Dispatchers.IO) { localFileRepo.saveImage(resultPath, saveToPublic) }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    companion object {
        private const val ENHANCE_ORIGINAL_PATH = "enhance_original_path"
        private const val ENHANCE_RESULT_PATH = "enhance_result_path"
        private const val ENHANCE_RESULT_RATIO = "enhance_result_ratio"
        private const val KEY_DOWNLOAD_PHOTO = "KEY_DOWNLOAD_PHOTO"
        private const val ASPECT_RATIO_SQUARE = "1:1"
    }
}
