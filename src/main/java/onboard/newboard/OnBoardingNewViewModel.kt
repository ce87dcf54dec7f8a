/*
 * Loads the onboarding images in the background and uses pageIndex to signal when they are ready.
 * initDataFeature first posts page 0. It then appends six models to items in a fixed order, on the
 * IO dispatcher. Each bitmap comes from loadBitmap, which wraps Glide's callback in a suspending
 * call through BitmapTarget. After the last model is added, page 1 is posted, so observers can
 * treat that change as the sign that items is complete.
 */
package onboard.newboard

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.DrawableRes
import app.di.IdsMain
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import imagemodel.BitmapImageModel
import imagemodel.BitmapPairImageModel
import imagemodel.GifImageModel
import imagemodel.ImageModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class OnBoardingNewViewModel : ViewModel() {

    companion object

    /**
     * Stays 0 and is posted only as the loading state before any item exists.
     */
    private var currentPage = 0
    private val targetPage = 1

    val items = ArrayList<ImageModel>()
    var pageIndex = MutableLiveData<Int>()
        private set

    /**
     * Before the first post lands, value is null, so this returns false. It returns true only once
     * initDataFeature has added every item.
     */
    fun isOnTargetPage(): Boolean {
        return pageIndex.value == targetPage
    }

    fun initDataFeature(context: Context) {
        pageIndex.postValue(currentPage)
        viewModelScope.launch(Dispatchers.IO) {
            // Both requests of a pair start before either await, so the before and after images
            // load concurrently.
            val alleDorBefore = async { loadBitmap(context, DrawableRes.alleDorBefore) }
            val alleDorAfter = async { loadBitmap(context, DrawableRes.alleDorAfter) }
            items.add(
                BitmapPairImageModel(
                    IdsMain.alleDor,
                    alleDorBefore.await(),
                    alleDorAfter.await()
                )
            )

            val enhanceOld = async { loadBitmap(context, DrawableRes.enhanceBefore) }
            val enhanceNew = async { loadBitmap(context, DrawableRes.enhanceAfter) }
            items.add(
                BitmapPairImageModel(
                    IdsMain.enhance,
                    enhanceOld.await(),
                    enhanceNew.await()
                )
            )

            val text2Image = async { loadBitmap(context, DrawableRes.text2Image) }
            items.add(
                BitmapImageModel(IdsMain.text2Image, text2Image.await())
            )

            val expand = async { loadBitmap(context, DrawableRes.expandImage) }
            items.add(
                BitmapImageModel(
                    IdsMain.expandImage, expand.await()
                )
            )

            val removeObjBefore = async { loadBitmap(context, DrawableRes.removeObjBefore) }
            val removeObjAfter = async { loadBitmap(context, DrawableRes.removeObjAfter) }
            items.add(
                BitmapPairImageModel(
                    IdsMain.removeObject,
                    removeObjBefore.await(),
                    removeObjAfter.await()
                )
            )

            // The GIF model only carries the URL, and nothing is downloaded here.
            items.add(
                GifImageModel(
                    IdsMain.animatedPreview,
                    "https://static.cdn.example/android-app/O190_3x2.gif"
                )
            )
            // postValue is used because this runs on an IO thread, where setValue would throw.
            pageIndex.postValue(targetPage)
        }
    }

    /**
     * Adapts Glide's target callbacks to a single resume of the suspended loadBitmap.
     */
    class BitmapTarget(
        private val continuation: Continuation<Bitmap>
    ) : CustomTarget<Bitmap>() {
        // Glide begins a failed request again at the next start of the page, so only the first
        // result resumes loadBitmap.
        private var resumed = false

        /**
         * The delivered bitmap is passed on to items, so there is nothing here to release.
         */
        override fun onLoadCleared(placeholder: Drawable?) {}

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // Resumes with a blank bitmap so the suspended loadBitmap call still completes.
            resume(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            resume(resource)
        }

        private fun resume(bitmap: Bitmap) {
            // A continuation may be resumed only once, and a second resume throws
            // IllegalStateException, so the flag blocks repeats.
            if (!resumed) continuation.resume(bitmap)
            resumed = true
        }
    }

    /**
     * Suspends until Glide delivers a bitmap sized from the screen width. On failure it returns a
     * blank 1×1 bitmap.
     */
    private suspend fun loadBitmap(context: Context, resId: Int): Bitmap {
        return suspendCoroutine { continuation ->
            val padding = Resources.getSystem().displayMetrics.widthPixels * 0.438f
            val width = padding.toInt()
            val height = (width * 1.47f).toInt()
            Glide.with(context)
                .asBitmap()
                .load(resId)
                .clone()
                .override(width, height)
                .into(BitmapTarget(continuation))
        }
    }
}
