/*
 * Resizes a bitmap that Glide has loaded so that it fits the screen width, then hands it to a
 * suspended coroutine. Glide calls onResourceReady with the decoded bitmap, which is checked
 * against bounds taken from ImageRatios.screenWidth. The result then resumes the continuation
 * given to the constructor.
 */
package com.elrino.synevan.ui.expand

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.media.BitmapUtils
import app.media.ImageRatios
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * A Continuation may be resumed only once, so each load needs its own target.
 */
class BitmapTarget(
    private val con: Continuation<Bitmap?>,
) : CustomTarget<Bitmap>() {

    // Keeps the bitmap between a quarter of the screen width and the screen width, preserving its aspect ratio
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val rawWidth = resource.width.toFloat()
        val rawHeight = resource.height.toFloat()
        val imageRatio = rawWidth / rawHeight
        val maxSize = ImageRatios.screenWidth
        val minSize = ImageRatios.screenWidth / 4f
        val bitmapCompressed = when {
            // This branch wins even if the other side is below minSize. With screenWidth 1080, a
            // 2160x1080 image (ratio 2) becomes 1080x540, so its longer side equals maxSize.
            resource.width > maxSize || resource.height > maxSize -> {
                if (imageRatio > 1f) {
                    BitmapUtils.scaleBitmap(
                        resource,
                        maxSize,
                        maxSize / imageRatio,
                    )
                } else {
                    BitmapUtils.scaleBitmap(
                        resource,
                        maxSize * imageRatio,
                        maxSize,
                    )
                }
            }

            // Here the shorter side is raised to minSize. With screenWidth 1080, minSize is 270,
            // so a 200x100 image becomes 540x270.
            resource.width < minSize || resource.height < minSize -> {

                if (imageRatio > 1f) {
                    BitmapUtils.scaleBitmap(
                        resource,
                        minSize * imageRatio,
                        minSize,
                    )
                } else {
                    BitmapUtils.scaleBitmap(
                        resource,
                        minSize,
                        minSize / imageRatio,
                    )
                }
            }

            else -> resource
        }
        con.resume(bitmapCompressed)
    }

    /**
     * The target keeps no reference to the bitmap, so there is nothing to release.
     */
    override fun onLoadCleared(placeholder: Drawable?) = Unit
}
