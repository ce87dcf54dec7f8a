/*
 * Warms Glide's caches for the onboarding pages by starting one IO-dispatched preload for each
 * non-empty image or video-first-frame source and then suspending until every one of those tasks
 * has returned. The preloads are sized to the physical screen and downsampled centre-inside. One
 * instance, holding only the application context, is handed out by a volatile, double-checked
 * companion. clearInstance drops that instance, so the next getInstance call builds a fresh one.
 */
package app.onboarding.preload

import android.content.Context
import android.content.res.Resources
import android.util.Log
import com.elrino.artimindchatbox.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import onboarding.OnboardingModel

/**
 * Singleton class to preload all onboarding images using Glide
 */
class VslImagePreload private constructor(
    private val appContext: Context
) {

    companion object {
        @Volatile
        private var INSTANCE: VslImagePreload? = null

        /**
         * Double-checked locking: the unsynchronized read serves the common case, and the second
         * read inside the lock stops two racing callers from each creating an instance. Only
         * applicationContext is kept, so passing an Activity does not retain it.
         */
        fun getInstance(context: Context) = INSTANCE ?: synchronized(this) {
            INSTANCE ?: VslImagePreload(context.applicationContext).also {
                INSTANCE = it
            }
        }

        /**
         * After this call, getInstance creates a new instance; callers still holding the old one
         * can keep using it.
         */
        fun clearInstance() {
            synchronized(this) {
                INSTANCE = null
            }
        }
    }


    /**
     * Start preloading all images from the onboarding model list using Glide
     */
    suspend fun preloadAllImages(
        models: List<OnboardingModel>,
    ) = coroutineScope {
        // Keep models that have an image or a video first frame to preload
        val allModels = models.filter {
            // Models whose image and video first frame are both empty produce no task at all.
            it.image.isNotEmpty() || it.videoFirstFrame.isNotEmpty()
        }

        // Create request options with screen size
        val displayMetrics = Resources.getSystem().displayMetrics
        // Resources.getSystem() reports the whole display, for example 1080x2400, regardless of
        // any window. CENTER_INSIDE scales the source down, keeping its aspect ratio, until it
        // fits within that box.
        val requestOptions = RequestOptions()
            .override(displayMetrics.widthPixels, displayMetrics.heightPixels)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .downsample(DownsampleStrategy.CENTER_INSIDE)


        // Preload all resources using Glide
        val jobs = mutableListOf<Deferred<Any>>()
        // Each model yields zero, one or two Deferreds. The null placeholders for empty sources
        // are dropped before the Deferreds are collected.
        allModels.forEach { model ->
            val jobList = listOf(if (model.image.isNotEmpty()) async(Dispatchers.IO) {
                // Exceptions are swallowed so that one bad source cannot fail its async child,
                // which would cancel every sibling in the coroutineScope.
                try {
                    // "res/drawable/" names map to bundled drawable ids, and unknown names fall
                    // back to onboarding_default. Any other string is handed to Glide unchanged.
                    val finalSource = if (model.image.startsWith("res/drawable/")) {
                        when (model.image) {
                            "res/drawable/onboarding_1" -> R.drawable.onboarding_1
                            "res/drawable/onboarding_2" -> R.drawable.onboarding_2
                            "res/drawable/onboarding_3" -> R.drawable.onboarding_3
                            else -> R.drawable.onboarding_default
                        }
                    } else model.image

                    Glide.with(appContext)
                        .load(finalSource)
                        .apply(requestOptions)
                        .preload()

                    Log.d("VslImagePreload", "preloadAllImages: ${model.id} loaded")
                } catch (_: Exception) { }
            } else null,
                if (model.videoFirstFrame.isNotEmpty()) async(Dispatchers.IO) {
                    try {
                        Glide.with(appContext)
                            .load(model.videoFirstFrame)
                            .apply(requestOptions)
                            .preload()

                        Log.d("VslImagePreload", "preloadAllImages: ${model.id} loaded")
                    } catch (_: Exception) { }
                } else null)

            jobs.addAll(jobList.filterNotNull())

        }

        // Suspends until every collected Deferred completes; with no jobs it returns at once.
        jobs.awaitAll()
    }
}
