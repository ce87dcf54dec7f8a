package com.elrino.artimindchatbox.utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import blur.FrescoBlurPostprocessor
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import app.di.DrawableRes as Drawables
import java.io.File

fun SimpleDraweeView.loadUrl(url: String, blurRadius: Int = 0) {
    val uri = Uri.parse(url)
    loadUri(uri,blurRadius)
}

fun SimpleDraweeView.loadFile(path: String, blurRadius: Int = 0) {
    val uri = Uri.fromFile(File(path))
    loadUri(uri,blurRadius)
}

// Blur radius is capped at 25
fun SimpleDraweeView.loadUri(uri: Uri, blurRadius : Int = 0) {
    // Radii above 25 are clamped to 25; zero or a negative radius skips the blur postprocessor
    // entirely.
    val correctedRadius = if (blurRadius > 25) 25 else blurRadius
    val request = if (blurRadius > 0) {
        ImageRequestBuilder.newBuilderWithSource(uri)
            .setPostprocessor(FrescoBlurPostprocessor(correctedRadius, context))
            .build()
    } else  {
        ImageRequestBuilder.newBuilderWithSource(uri)
            .build()
    }
    // Passing the old controller lets Fresco reuse it rather than build a fresh one on every load.
    this.controller = Fresco.newDraweeControllerBuilder()
        .setImageRequest(request)
        .setOldController(this.controller)
        .build()
}

fun SimpleDraweeView.loadResource(resId : Int) {
    // The "res" scheme makes Fresco resolve the id as a local resource rather than a network or
    // file path.
    val uri = Uri.Builder()
        .scheme("res")
        .path(resId.toString())
        .build()
    this.setImageURI(uri)
}

val gradientColors = intArrayOf(
    Color.parseColor("#8170EA"),
    Color.parseColor("#BD8AD2"),
    Color.parseColor("#D98E94"),
    Color.parseColor("#E18C84")
)

val overlayColors = intArrayOf(
    Color.parseColor("#141414"),
    Color.parseColor("#80211919"),
    Color.parseColor("#7F141414"),
    Color.parseColor("#00141414")
)

fun View.setGradientBackground(
    colors : IntArray
) {
    val gradient = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        colors
    )
    gradient.cornerRadius = 0f
    background = gradient
}

fun ImageView.loadGlide(path: String, placeholderRes: Int = Drawables.placeholder) {
    val imageView = this
    Glide.with(context)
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
 * Fades alpha to 1 over 3 s after a 1 s delay; the text stays disabled and unclickable from start
 * until the end action runs.
 */
fun TextView.startAnim() {
    animate()
        .alpha(1f)
        .withStartAction { disableView() }
        .withEndAction{ enableView()}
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
