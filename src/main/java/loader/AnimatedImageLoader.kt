/*
 * Wraps one Glide request so a caller learns through Callback whether a template's animated
 * preview loaded, while Glide still puts the result into the ImageView itself. Each load call
 * starts a new request for that view, and the listener's return values decide whether Glide's own
 * handling of the target still runs.
 */
package loader

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Loads a template's animated preview into its card and reports the drawable, or the failure.
 */
class AnimatedImageLoader {

    interface Callback {
        fun onError(error: Throwable)

        fun onLoaded(drawable: Drawable)
    }

    fun load(context: Context, imageUrl: String, imageView: ImageView, callback: Callback) {
        Glide.with(context).load(imageUrl).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // Glide may pass a null exception, so an IllegalStateException naming the url is
                // built and onError always gets a Throwable.
                callback.onError(e ?: IllegalStateException("Could not load $imageUrl"))
                // Returning false lets Glide go on with its normal failure handling on the target.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                callback.onLoaded(resource)
                // False lets Glide still set the drawable on imageView; the callback only observes
                // it.
                return false
            }
        }).into(imageView)
    }
}
