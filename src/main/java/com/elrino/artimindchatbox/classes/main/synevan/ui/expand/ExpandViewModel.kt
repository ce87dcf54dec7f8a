/*
 * Loads the image whose path arrives in the launching intent, resizes it relative to the screen
 * width and publishes the result through bitmapLiveData, while also recording the expand ratio the
 * user picks. getExtra stores the intent path, then awaits loadBitmap on the IO dispatcher.
 * loadBitmap wraps a Glide request in a suspended coroutine that the target callbacks resume. When
 * the image had to be resized, the resized copy is saved and imagePath is replaced with the saved
 * file's path, so imagePath can change after getExtra returns. getRatios supplies the fixed set of
 * choices, and updateRatio stores the selected one.
 */
package com.elrino.artimindchatbox.classes.main.synevan.ui.expand

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.bitmap.AspectRatios
import app.bitmap.BitmapScaler
import app.network3.ApiClient
import app.network3.ApiServiceAIRepo
import app.model.ExpandRatio
import app.viewmodel.BaseViewModel
import com.elrino.artimindchatbox.utils.FileUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExpandViewModel(
    private val serviceRepo: ApiServiceAIRepo,
) : BaseViewModel() {
    /**
     * Posted on the main dispatcher only after a successful load, so observers see nothing when
     * loading fails.
     */
    val bitmapLiveData = MutableLiveData<Bitmap>()

    /**
     * Starts as the intent path and is overwritten by loadBitmap when a resized copy is saved.
     */
    var imagePath: String = ""
        private set
    var selectedRatio: ExpandRatio? = null
        private set

    fun getExtra(activity: ExpandActivity) {
        val path = activity.intent.getStringExtra("OUT_PAINT_PATH_IMAGE_KEY").orEmpty()
        imagePath = path
        viewModelScope.launch(Dispatchers.IO) {
            // loadBitmap reports a failed load as IllegalStateException, which becomes null here
            // so the coroutine returns without posting a bitmap.
            val bitmap = async {
                try {
                    loadBitmap(activity, path)
                } catch (e: IllegalStateException) {
                    null
                }
            }.await() ?: return@launch
            // LiveData.value may only be set from the main thread, hence the switch away from IO.
            withContext(Dispatchers.Main) {
                bitmapLiveData.value = bitmap
            }
        }
    }

    /**
     * Turns Glide's callback target into a suspend function. With disk caching off, the file is
     * decoded from its path on every call.
     */
    private suspend fun loadBitmap(activity: ExpandActivity, url: String): Bitmap =
        suspendCoroutine { continuation ->
            Glide.with(activity)
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(object : CustomTarget<Bitmap>() {
                    // Glide begins a failed load again when the screen starts again, so only the first result resumes.
                    var resumed = false

                    override fun onResourceReady(
                        resource: Bitmap, transition: Transition<in Bitmap>?,
                    ) {
                        if (resumed) return
                        resumed = true
                        var isSave = false
                        val imageRatio =
                            resource.width.toFloat() / resource.height.toFloat()
                        val targetSize = AspectRatios.screenWidth.toFloat()
                        val targetSizeDefault = 1f / 4f * AspectRatios.screenWidth
                        // Shrink images larger than the screen width, enlarge images smaller than a quarter of it
                        val resizedBitmap = when {
                            // Worked example with a screen width of 1080: a 2160x1080 image (ratio
                            // 2) is scaled to 1080x540, so its longer side matches the screen
                            // width.
                            resource.width > AspectRatios.screenWidth || resource.height > AspectRatios.screenWidth -> {
                                isSave = true
                                if (imageRatio > 1f) {
                                    BitmapScaler.scaleBitmap(resource, targetSize, targetSize / imageRatio)
                                } else {
                                    BitmapScaler.scaleBitmap(resource, targetSize * imageRatio, targetSize)
                                }
                            }

                            // Reached only when neither side exceeds the screen width. With a
                            // width of 1080 the threshold is 270, so a 100x200 image (ratio 0.5)
                            // becomes 270x540, with its shorter side raised to 270.
                            resource.width < targetSizeDefault || resource.height < targetSizeDefault -> {
                                isSave = true
                                if (imageRatio > 1f) {
                                    BitmapScaler.scaleBitmap(
                                        resource,
                                        targetSizeDefault * imageRatio,
                                        targetSizeDefault
                                    )
                                } else {
                                    BitmapScaler.scaleBitmap(
                                        resource,
                                        targetSizeDefault,
                                        targetSizeDefault / imageRatio
                                    )
                                }
                            }

                            else -> resource
                        }

                        // Only resized images are written to a file. If saving returns null,
                        // imagePath keeps its previous value.
                        if (isSave) {
                            imagePath = FileUtils.saveSynevanImage(
                                activity,
                                resizedBitmap,
                                ""
                            )?.absolutePath ?: imagePath
                        }
                        // Images that already fit between the two limits are returned unchanged
                        // and are not saved.
                        continuation.resume(resizedBitmap)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // The guard keeps a later failure from resuming a continuation that has
                        // already been resumed, which the coroutine library rejects with an
                        // exception.
                        if (!resumed) continuation.resumeWithException(
                            IllegalStateException("Could not load image at $url")
                        )
                        resumed = true
                    }
                })
        }

    /**
     * Builds a new list on every call, with the five ratios always in this order.
     */
    fun getRatios(): List<ExpandRatio> = buildList {
        add(ExpandRatio("1:1", AspectRatios.squareSize, AspectRatios.ratioLabels["1:1"]))
        add(ExpandRatio("2:3", AspectRatios.size23, AspectRatios.ratioLabels["2:3"]))
        add(ExpandRatio("3:2", AspectRatios.size32, AspectRatios.ratioLabels["3:2"]))

        add(ExpandRatio("4:5", AspectRatios.size45, AspectRatios.ratioLabels["4:5"]))
        add(ExpandRatio("5:4", AspectRatios.size54, AspectRatios.ratioLabels["5:4"]))
    }

    /**
     * Only records the choice; nothing is reloaded or recomputed here.
     */
    fun updateRatio(ratio: ExpandRatio) {
        selectedRatio = ratio
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    companion object {
        /**
         * Each ExpandViewModel created through this factory receives a repository built from
         * ApiClient.createService().
         */
        val VIEW_MODEL_INITIALIZER = viewModelFactory {
            initializer {
                ExpandViewModel(serviceRepo = ApiServiceAIRepo(ApiClient.createService()))
            }
        }
    }
}
