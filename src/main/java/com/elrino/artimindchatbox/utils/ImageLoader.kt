/*
 * Puts images and gradients into Android views. loadUrl and loadFile turn a string into a Uri and
 * pass it to loadUri, which builds one Fresco request, blurred if asked, and swaps it into the
 * view's controller. loadGlide uses Glide for GIFs instead. The color arrays are shared for
 * setGradientBackground callers, and startAnim fades a text in while keeping it untouchable.
 */
package com.elrino.artimindchatbox.utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.postprocessors.BlurPostProcessor
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.elrino.artimindchatbox.R
import java.io.File

/**
 * Image helpers the screens call by name: Fresco loads with an optional blur, Glide GIFs and the
 * gradient backgrounds.
 */
object ImageLoader {

fun loadUrl(view: SimpleDraweeView, url: String, blurRadius: Int = 0) {
    val uri = Uri.parse(url)
    loadUri(view, uri,blurRadius)
}

fun loadFile(view: SimpleDraweeView, path: String, blurRadius: Int = 0) {
    val uri = Uri.fromFile(File(path))
    loadUri(view, uri,blurRadius)
}

// Blur radius is capped at 25
fun loadUri(view: SimpleDraweeView, uri: Uri, blurRadius : Int = 0) {
    // Radii above 25 are clamped, so 40 becomes 25; a radius of zero or less skips the blur
    // postprocessor entirely.
    val correctedRadius = if (blurRadius > 25) 25 else blurRadius
    val request = if (blurRadius > 0) {
        ImageRequestBuilder.newBuilderWithSource(uri)
            .setPostprocessor(BlurPostProcessor(correctedRadius, view.context))
            .build()
    } else  {
        ImageRequestBuilder.newBuilderWithSource(uri)
            .build()
    }
    // Passing the old controller lets Fresco reuse it instead of allocating a new one on every
    // load.
    view.controller = Fresco.newDraweeControllerBuilder()
        .setImageRequest(request)
        .setOldController(view.controller)
        .build()
}

/**
 * Builds a res: Uri whose path is the numeric resource id, which Fresco resolves as an app
 * resource.
 */
fun loadResource(view: SimpleDraweeView, resId : Int) {
    val uri = Uri.Builder()
        .scheme("res")
        .path(resId.toString())
        .build()
    view.setImageURI(uri)
}

/**
 * JvmField exposes the arrays as static fields to Java callers; when passed to
 * setGradientBackground, the four colors run left to right.
 */
@JvmField
val gradientColors = intArrayOf(
    Color.parseColor("#8170EA"),
    Color.parseColor("#BD8AD2"),
    Color.parseColor("#D98E94"),
    Color.parseColor("#E18C84")
)

fun getGradientColors(): IntArray = gradientColors

@JvmField
val overlayColors = intArrayOf(
    Color.parseColor("#141414"),
    Color.parseColor("#80211919"),
    Color.parseColor("#7F141414"),
    Color.parseColor("#00141414")
)

fun setGradientBackground(
    view: View,
    colors : IntArray
) {
    val gradient = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        colors
    )
    // A zero radius keeps square corners on the drawable, which replaces any existing background.
    gradient.cornerRadius = 0f
    view.background = gradient
}

/**
 * Decodes path as an animated GIF and shows the placeholder while loading.
 */
fun loadGlide(imageView: ImageView, path: String, placeholderRes: Int = R.drawable.placeholder) {
    Glide.with(imageView.context)
        .asGif()
        .placeholder(placeholderRes)
        .load(path)
        .into(object : ImageViewTarget<GifDrawable>(imageView) {
            override fun setResource(resource: GifDrawable?) {
                imageView.setImageDrawable(resource)
            }
        })
}

/**
 * The view is disabled only when the fade starts, after the 1000 ms delay, and is re-enabled after
 * the 3000 ms fade. A cancelled animation skips the end action, so the view stays disabled.
 */
fun startAnim(textView: TextView) {
    textView.animate()
        .alpha(1f)
        .withStartAction { textView.disableView() }
        .withEndAction{ textView.enableView()}
        .setDuration(3000)
        .setStartDelay(1000)
        .start()
}

private fun TextView.disableView(){
    isClickable = false
    isEnabled = false
}

private fun TextView.enableView(){
    isClickable = true
    isEnabled = true
}
}
