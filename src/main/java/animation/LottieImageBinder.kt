/*
 * Sizes an animation view and a static image view from the screen width, then reads a stored URL
 * from preferences and shows it either as a static image or as a Lottie animation loaded from that
 * URL. bind runs the sizing first, then resolves the URL, then picks a path by whether the URL
 * looks like an image. If the image fails to load, the animation view is hidden and cleared. If
 * the animation fails to load, a bundled fallback plays and the error goes to Crashlytics.
 */
package animation

import android.content.Context
import android.content.res.Resources
import android.widget.ImageView
import app.crop3.hide
import app.crop3.show
import app.di.RawIds
import app.util.UploadHelper
import com.airbnb.lottie.LottieAnimationView
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.AppUtils
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import javax.inject.Inject

class LottieImageBinder @Inject constructor() {

    fun bind(animView: LottieAnimationView, staticView: ImageView) {
        sizeViews(animView, staticView)
        resolveLatestUrl(animView.context) { url ->
            bindUrlToViews(staticView, animView, url)
        }
    }

    private fun sizeViews(animView: LottieAnimationView, staticView: ImageView) {
        val deviceWidth = Resources.getSystem().displayMetrics.widthPixels.toFloat()
        // Every size is a fraction of the full display width. On a 1080px-wide screen, the
        // animation is 0.09 × 1080 = 97.2, so a 97px square.
        val animSize = (deviceWidth * ANIMATION_SIZE_RATIO).toInt()
        animView.layoutParams.also { lp ->
            lp.width = animSize
            lp.height = animSize
        }
        staticView.layoutParams.also { lp ->
            lp.width = (deviceWidth * STATIC_IMAGE_WIDTH_RATIO).toInt()
            // At 1080px wide, the static image is 216px wide and about 86px tall.
            lp.height = (deviceWidth * STATIC_IMAGE_HEIGHT_RATIO).toInt()
        }
    }

    // The stored value may hold several URLs separated by "|"; the last one is used.
    private fun resolveLatestUrl(context: Context, onUrlResolved: (String) -> Unit) {
        // An empty preference splits into one empty item, so the URL passed to normalizeUrl is
        // empty, not null. Trimming drops spaces around the last segment.
        val rawUrl = AppPreferences.instance.getIconSubHome()
            .split(URL_SEPARATOR)
            .lastOrNull()
            ?.trim()
        val url = AppUtils.normalizeUrl(rawUrl.orEmpty())
        // Binding is skipped only when the device is offline and the URL is also not a valid web
        // URL. Either condition alone is enough to go on.
        if (!UploadHelper.isNetworkAvailable(context) && !AppUtils.isValidWebUrl(url)) return
        onUrlResolved(url)
    }

    private fun bindUrlToViews(staticView: ImageView, animView: LottieAnimationView, url: String) {
        // Anything not recognised as an image URL is passed to Lottie as an animation URL.
        if (AppUtils.isImageUrl(url)) {
            bindAsStaticImage(staticView, animView, url)
        } else {
            bindAsLottieAnimation(staticView, animView, url)
        }
    }

    private fun bindAsStaticImage(staticView: ImageView, animView: LottieAnimationView, url: String) {
        staticView.show()
        // Only failure is handled here. The animation view is reset and the static view stays
        // visible.
        AppUtils.loadImageWithCallbacks(
            imageView = staticView,
            url = url,
            onFailed = { resetAnimation(animView) }
        )
    }

    private fun bindAsLottieAnimation(staticView: ImageView, animView: LottieAnimationView, url: String) {
        staticView.hide()
        animView.playAnimation()
        // The listener is set before setAnimationFromUrl so that a failure of this load reaches
        // it.
        animView.setFailureListener { throwable ->
            onAnimationLoadError(animView, throwable)
        }
        animView.setAnimationFromUrl(url)
    }

    private fun resetAnimation(animView: LottieAnimationView) {
        animView.hide()
        animView.cancelAnimation()
        animView.setImageDrawable(null)
    }

    // Falls back to the bundled animation and reports the load failure.
    private fun onAnimationLoadError(animView: LottieAnimationView, throwable: Throwable) {
        animView.setAnimation(RawIds.fallbackAnimation)
        animView.playAnimation()
        Firebase.crashlytics.recordException(throwable)
    }

    private companion object {
        const val ANIMATION_SIZE_RATIO = 0.09f
        const val STATIC_IMAGE_WIDTH_RATIO = 0.2f
        const val STATIC_IMAGE_HEIGHT_RATIO = 0.080000006f
        const val URL_SEPARATOR = "|"
    }
}
