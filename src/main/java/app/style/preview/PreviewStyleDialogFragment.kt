/*
 * Shows a dialog that previews a style as an animated before/after image slider, with a title, an
 * optional premium badge, a confirm button and a close icon. The factory stores the texts and flag
 * in the arguments bundle, onCreate copies them into fields, and onViewCreated attaches the
 * listeners, sizes the slider, starts the endless animator and loads both images. Image loading
 * runs as Glide requests bridged into coroutines on a main-thread scope. Each animator update
 * drives the slider, and onDestroy cancels both the animator and the scope.
 */
package app.style.preview

import app.analytics.PreviewEvents
import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.di.DrawableRes as BackgroundResources
import app.billing.PremiumManager
import com.elrino.artimindchatbox.utils.WindowUtils
import com.elrino.artimindchatbox.widget.SliderView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.ui.binding.SliderBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.roundToInt

class PreviewStyleDialogFragment : DialogFragment(),
    Animator.AnimatorListener,
    ValueAnimator.AnimatorUpdateListener {

    /**
     * Assigned in onCreateView, so every method that touches the views must run after it.
     */
    private lateinit var binding: SliderBinding

    /**
     * These defaults stay in place when the arguments bundle is missing or holds nulls.
     */
    private var titleText: String = ""
    private var beforeUrl: String = ""
    private var afterUrl: String = ""
    private var isPremiumStyle: Boolean = false

    /**
     * Set only by newInstance and not kept in the bundle, so a fragment re-created from saved
     * state keeps this no-op.
     */
    private var onClickPositive: () -> Unit = {}
    /**
     * The preview is 82% of the screen width and 1.5 times as tall, e.g. width 1080 gives 885.6,
     * rounded to 886, and a height of 1329.
     */
    private var previewSize: Pair<Int, Int> =
        (Resources.getSystem().displayMetrics.widthPixels * 0.82f).roundToInt().let { roundedWidth ->
            roundedWidth to (roundedWidth * 1.5f).roundToInt()
        }

    /**
     * MainScope runs its coroutines on the main thread, where the Glide requests in loadBitmap are
     * started.
     */
    private val scope = MainScope()
    /**
     * Set up in startAnimation; the values run from 0 to 100.
     */
    private val animator = ValueAnimator.ofFloat(0f, 100f)

    private val dimAmount = 0.8f
    /**
     * Read once when the fragment is constructed, so the badge does not change while the dialog is
     * open.
     */
    private val isVipUser: Boolean = PremiumManager.getInstance().isPremiumUser()

    companion object Factory {

        private const val ARG_TITLE_PREVIEW = "ARG_TITLE_PREVIEW"
        private const val ARG_THUMBNAIL_BEFORE = "ARG_THUMBNAIL_BEFORE"
        private const val ARG_THUMBNAIL_AFTER = "ARG_THUMBNAIL_AFTER"
        private const val ARG_PREMIUM_STYLE = "ARG_PREMIUM_STYLE"

        // Any of the nullable values may be null; bundleOf stores the null, and readArguments then
        // falls back to the empty string or false.
        fun newInstance(
            titleText: String?,
            thumbnailBefore: String?,
            thumbnailAfter: String?,
            premiumStyle: Boolean?,
            onClickPositive: () -> Unit,
        ): PreviewStyleDialogFragment = bundleOf(
            ARG_TITLE_PREVIEW to titleText,
            ARG_THUMBNAIL_BEFORE to thumbnailBefore,
            ARG_THUMBNAIL_AFTER to thumbnailAfter,
            ARG_PREMIUM_STYLE to premiumStyle
        ).let { bundle ->
            PreviewStyleDialogFragment().apply {
                arguments = bundle
                this.onClickPositive = onClickPositive
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading here fills the fields before onCreateView and onViewCreated use them.
        readArguments()
    }

    override fun onDestroy() {
        // The animator is stopped before the scope, so no further updates reach the slider once
        // teardown begins.
        animator.cancel()
        scope.cancel()
        super.onDestroy()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.apply {
                WindowUtils.setLayoutNoLimits(this)
                WindowUtils.setImmersiveMode(this)
                decorView.setBackgroundResource(BackgroundResources.dialogBackground)
            }

            window?.setDimAmount(dimAmount)
            // This runs before the fragment's view becomes the dialog's content, which
            // requestWindowFeature requires.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners go on before setupView starts the animator, so onAnimationStart is not missed.
        setupListeners()
        setupView()
        bindViews()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view is returned without being attached to container; DialogFragment places it in
        // the dialog itself.
        binding = SliderBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {
        // With RESTART repeats, a new cycle calls onAnimationRepeat, not this, so the alpha is
        // reset only once, at the first start.
        binding.slider.resetAlpha()
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    // Moves the before/after slider along with the animator's progress.
    override fun onAnimationUpdate(animation: ValueAnimator) {
        updateProgress(animation)
    }

    private fun readArguments() {
        // With no bundle every field keeps its default.
        arguments?.let { bundle ->
            titleText = bundle.getString(ARG_TITLE_PREVIEW, "")
            afterUrl = bundle.getString(ARG_THUMBNAIL_AFTER, "")
            beforeUrl = bundle.getString(ARG_THUMBNAIL_BEFORE, "")
            isPremiumStyle = bundle.getBoolean(ARG_PREMIUM_STYLE)
        }
    }

    private fun setupView() {
        applyPreviewSize()
        startAnimation()
    }

    private fun applyPreviewSize() {
        binding.slider.run {
            layoutParams.width = previewSize.first
            layoutParams.height = previewSize.second
        }
    }

    private fun startAnimation() {
        animator.run {
            // Each cycle lasts 5000 ms, then the value jumps back to 0 and runs again until
            // onDestroy cancels it.
            duration = 5 * 1000L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            start()
        }
    }

    private fun bindViews() {
        with(binding) {
            title.text = titleText
            slider.loadImages(beforeUrl, afterUrl)

            // The premium badge is only shown to non-VIP users on premium styles.
            if (isVipUser || !isPremiumStyle) {
                rightImage.visibility = View.GONE
            } else {
                rightImage.visibility = View.VISIBLE
            }
        }
    }

    private fun setupListeners() {
        view ?: return

        with(binding) {
            button.setOnClickListener(::onPositiveClick)
            // leftImage acts as the close control and only dismisses.
            leftImage.setOnClickListener(::onNegativeClick)
        }

        // The fragment itself serves as both listeners, so the callbacks above receive the
        // animator's events.
        animator.addListener(this)
        animator.addUpdateListener(this)
    }

    // Loads both images in parallel and hands them to the slider once both are ready.
    private fun SliderView.loadImages(beforeUrl: String, afterUrl: String) {
        scope.launch {
            val originBitmap = async { loadBitmap(beforeUrl) }
            val aiBitmap = async { loadBitmap(afterUrl) }
            // Both async loads start before either await, so the downloads overlap, and setBitmaps
            // waits for the slower one.
            setBitmaps(originBitmap.await(), aiBitmap.await())
        }
    }

    /**
     * Bridges a Glide callback to a suspended coroutine; the continuation is cleared after use
     * because resuming it twice throws.
     */
    private class BitmapTarget(
        private var cont: Continuation<Bitmap>?
    ) : CustomTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            finish(resource)
        }

        /**
         * Nothing is released here, since the bitmap was already handed on in finish.
         */
        override fun onLoadCleared(placeholder: Drawable?) {

        }

        // A failed load, e.g. a missing thumbnail, still lets the other image show. Glide retries
        // a failed load when the screen starts again, so only the first result resumes.
        override fun onLoadFailed(errorDrawable: Drawable?) {
            finish(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        }

        private fun finish(bitmap: Bitmap) {
            cont?.resume(bitmap)
            cont = null
        }
    }

    /**
     * Suspends until the target resumes it, decoding at the preview size with a centre crop;
     * requireContext throws if the fragment is detached.
     */
    private suspend fun loadBitmap(url: String): Bitmap {
        return suspendCoroutine { cont ->
            Glide.with(requireContext())
                .asBitmap()
                .load(url)
                .override(
                    previewSize.first,
                    previewSize.second
                )
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(BitmapTarget(cont))
        }
    }

    private fun onPositiveClick(view: View) {
        // The event is recorded with the title before the caller's action runs, and the dialog
        // closes last.
        PreviewEvents.trackAlleDorPreviewClick(titleText)
        onClickPositive()
        dismiss()
    }

    private fun onNegativeClick(view: View) {
        dismiss()
    }

    private fun updateProgress(animation: ValueAnimator) {
        binding.slider.run {
            // The value always equals the fraction times 100, e.g. fraction 0.5 gives 50; the cast
            // holds because the animator was built with ofFloat.
            updateSlider(animation.animatedFraction, animation.animatedValue as Float)
        }
    }

}
