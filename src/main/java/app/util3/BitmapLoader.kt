/*
 * Wraps Glide bitmap loading in suspend functions. Each one builds a CustomTarget whose ready
 * callback resumes the suspended coroutine with the Bitmap, while its failure callback resumes it
 * with an IllegalStateException naming the url. Both request through AiGenerateConfig.application,
 * allow the memory cache, and keep the decoded resource in the disk cache. loadResizedBitmap
 * bounds the decoded size. loadBitmap uses CustomTarget's default size, which is the original
 * image size.
 */
package app.util3

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.aigenerate.config.AiGenerateConfig
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

suspend fun loadResizedBitmap(url: String, width: Int, height: Int): Bitmap {
    return suspendCoroutine { block ->
        // shorter side once the longer side is scaled to 1600 px
        val size = 1600.toDouble() / maxOf(width, height) * minOf(width, height)
        val target = object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                block.resume(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                block.resumeWithException(IllegalStateException("Failed to load bitmap: $url"))
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // no op
            }
        }
        // override with one value bounds both width and height by it. For example, width 3200 and
        // height 2400 give 1600 / 3200 * 2400 = 1200, so Glide targets 1200 x 1200.
        Glide.with(AiGenerateConfig.application)
            .asBitmap()
            .load(url)
            .skipMemoryCache(false)
            .override(size.toInt())
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(target)
    }
}


/**
 * Same flow as loadResizedBitmap but without override, so large images decode at full resolution.
 */
suspend fun loadBitmap(url: String): Bitmap {
    return suspendCoroutine { block ->
        val target = object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                block.resume(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                block.resumeWithException(IllegalStateException("Failed to load bitmap: $url"))
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // no op
            }
        }
        Glide.with(AiGenerateConfig.application)
            .asBitmap()
            .load(url)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(target)
    }
}
