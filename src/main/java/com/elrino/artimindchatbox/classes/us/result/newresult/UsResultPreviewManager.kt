/*
 * Drives the preview area of the result activity. It switches view visibility for four phases
 * (loading, placeholder, generating, result), runs an endless 5-second slider animation only while
 * generating, and resizes frames to fit loaded bitmaps. Bitmaps arrive through the view model's
 * sliderState flow, which is collected only while the activity is at least STARTED; the open,
 * share and compare methods only ask the view model to load images. One animator is shared by all
 * show methods: showGenerating starts it, while the other show methods and ON_DESTROY cancel it.
 * Sizing runs in pre-draw listeners because measured sizes exist only after layout.
 */
package com.elrino.artimindchatbox.classes.us.result.newresult

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.billing.PremiumManager
import app.ui.binding.ContentBaseBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Manages the preview area of UsResultActivity.
 *
 * Each public show method (showLoading, showPlaceholder, …, showResult)
 * handles all visibility changes for one phase.
 */
class UsResultPreviewManager(
    private val binding: ContentBaseBinding,
    private val viewModel: UsResultViewModel,
    private val activity: UsResultActivity
) {
    /**
     * Fade-in length in milliseconds, used by fadeIn for the menu, close and overlay views.
     */
    private val animDuration = 400L
    /**
     * Set by sizePanel so the slider panel is sized from the first bitmap emission only.
     */
    private var sizeApplied = false
    /**
     * Runs 0 to 100; each frame's value and fraction feed the slider view.
     */
    private var animator = ValueAnimator.ofFloat(0f, 100f)

    /**
     * Set after attachSizer first sizes previewImage; later sizer listeners then detach on their
     * first pre-draw without resizing.
     */
    private var imageLoaded = false

    /**
     * The animator is configured before observing starts, and the destroy observer keeps the
     * infinite animator from updating the slider view after the activity is gone.
     */
    init {
        setupAnimator()
        observeState()
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) animator.cancel()
        })
    }

    /**
     * Alpha is zeroed before the view becomes visible so it never flashes at full opacity;
     * setListener(null) clears any listener left on the view's reused property animator.
     */
    private fun fadeIn(view: View) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(animDuration).setListener(null)
    }

    // Animator setup

    private fun setupAnimator() {
        animator.apply {
            // Each pass takes 5000 ms and restarts until cancel() is called.
            duration = 5000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            // The value equals the interpolated fraction scaled by 100, e.g. a fraction of 0.25
            // gives 25.
            addUpdateListener {
                binding.contentBinding.sliderView.updateSlider(
                    animatedFraction,
                    animatedValue as Float
                )
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Fires on every start() call but not on repeats, so each generating phase
                    // begins from reset alpha.
                    binding.contentBinding.sliderView.resetAlpha()
                }

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

            })
        }
    }

    // State observing

    private fun observeState() {
        activity.lifecycleScope.launch {
            // Only non-null bitmaps are applied, so a state that carries only some bitmaps leaves
            // the other views' images as they are.
            viewModel.sliderState.flowWithLifecycle(activity.lifecycle).collectLatest { state ->
                state.bitmapSlider?.let { (before, after) ->
                    binding.contentBinding.sliderView.setBitmaps(before, after)
                }
                state.bitmapGenerating?.let { binding.contentBinding.previewImage.setImageBitmap(it) }
                // The bitmap is set before the sizers attach, so the drawable already exists when
                // their pre-draw listeners run.
                state.bitmapAi?.let {
                    binding.contentBinding.thumbnailImage.setImageBitmap(it)
                    attachAiSizer()
                    sizePanel()
                    attachSizer(binding.contentBinding.thumbnailImage)
                }
                // The lock bitmap goes to the mask view, and previewImage is then sized from the
                // mask's drawable if imageLoaded is still false.
                state.bitmapLock?.let {
                    binding.contentBinding.maskImage.setImageBitmap(it)
                    attachAiSizer()
                    sizePanel()
                    attachSizer(binding.contentBinding.maskImage)
                }
            }
        }
    }

    // Sizes the AI frame to the area the fitted AI image covers
    private fun attachAiSizer() {
        val aiImg = binding.contentBinding.thumbnailImage
        // Returning true lets each frame draw; the listener removes itself only inside the posted
        // block once a drawable exists, so until then it re-posts on every pre-draw.
        aiImg.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                aiImg.post {
                    if (aiImg.drawable == null) return@post
                    binding.contentBinding.thumbnailImage.viewTreeObserver.removeOnPreDrawListener(this)

                    val dw = aiImg.drawable.intrinsicWidth
                    val dh = aiImg.drawable.intrinsicHeight
                    val vw = aiImg.measuredWidth
                    val vh = aiImg.measuredHeight

                    // Fit-centre scale: view 1080x1920 with a 1024x1024 drawable gives min(1.0547,
                    // 1.875) = 1.0547, so the divider becomes 1080x1080.
                    val ratio = (vw / dw.toFloat()).coerceAtMost(vh / dh.toFloat())
                    binding.contentBinding.dividerView.layoutParams.width = (dw * ratio).roundToInt()
                    binding.contentBinding.dividerView.layoutParams.height = (dh * ratio).roundToInt()
                    binding.contentBinding.dividerView.requestLayout()
                }
                return true
            }
        })
    }

    // Image sizing

    private fun attachSizer(view: ImageView) {
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Another listener already sized the preview, so this one only detaches.
                if (imageLoaded) view.viewTreeObserver.removeOnPreDrawListener(this)
                if (!imageLoaded && view.drawable != null) {
                    view.viewTreeObserver.removeOnPreDrawListener(this)

                    val dw = view.drawable.intrinsicWidth
                    val dh = view.drawable.intrinsicHeight
                    val vw = view.measuredWidth
                    val vh = view.measuredHeight

                    // Same fit math applied to previewImage: a 1000x1500 view with a 512x768
                    // drawable gives 1.953 on both axes, so the preview becomes 1000x1500.
                    val ratio = (vw / dw.toFloat()).coerceAtMost(vh / dh.toFloat())
                    binding.contentBinding.previewImage.layoutParams.width = (dw * ratio).roundToInt()
                    binding.contentBinding.previewImage.layoutParams.height = (dh * ratio).roundToInt()
                    // The result group and the overlay, close and menu views are asked to lay out
                    // again against the new preview size.
                    binding.contentBinding.resultGroup.requestLayout()
                    binding.contentBinding.overlayImage.requestLayout()
                    binding.contentBinding.closeIcon.requestLayout()
                    binding.contentBinding.menuIcon.requestLayout()
                    imageLoaded = true
                }
                return true
            }
        })
    }

    private fun sizePanel() {
        if (sizeApplied) return

        val panel = binding.contentBinding.sliderView
        // The panel width is 0.67 of the content height, e.g. a height of 1500 gives 1005 wide by
        // 1500 tall.
        panel.layoutParams.width = (binding.contentBinding.contentLayout.height * 0.67f).toInt()
        panel.layoutParams.height = binding.contentBinding.contentLayout.height
        sizeApplied = true
    }

    // ══════════════════════════════════════════════════
    // Image loading
    // ══════════════════════════════════════════════════

    fun openAiUrl(aiUrl: String) {
        // Only delegates loading to the view model, with the activity as context; no view is
        // changed here.
        viewModel.loadOriginalBitmap(activity, aiUrl)
    }

    fun openGeneratedUrl(genUrl: String) {
        viewModel.loadPreviewBitmap(activity, genUrl)
    }

    fun shareAiUrl(aiUrl: String) {
        viewModel.loadAiBitmap(activity, aiUrl)
    }

    /**
     * Passes the slider's current layout size, which is the sizePanel result (e.g. 1005x1500) if a
     * bitmap has already arrived.
     */
    fun openCompare(beforeUrl: String, afterUrl: String) {
        viewModel.updateSlider(
            activity,
            beforeUrl,
            afterUrl,
            binding.contentBinding.sliderView.layoutParams.width,
            binding.contentBinding.sliderView.layoutParams.height
        )
    }

    // ══════════════════════════════════════════════════
    // showResult() - success state
    // ══════════════════════════════════════════════════

    /**
     * Stops the loading animator, shows the AI result image
     * and fades in the video button and, for non-premium users, the watermark.
     */
    fun showResult(isAfter :Boolean) {
        // cancel() ends the generating loop; it has no effect when the animator is not running.
        animator.cancel()

        binding.contentBinding.thumbnailImage.visibility = View.VISIBLE
        binding.contentBinding.dividerView.visibility = View.VISIBLE
        binding.contentBinding.actionRow.visibility = View.VISIBLE
        binding.contentBinding.resultGroup.visibility = View.VISIBLE
        // With isAfter the menu icon is hidden at once; otherwise it fades in over 400 ms.
        if (isAfter) {
            binding.contentBinding.menuIcon.visibility = View.INVISIBLE
        } else {
            fadeIn(binding.contentBinding.menuIcon)
        }

        // Watermark is hidden for premium users
        if (PremiumManager.getInstance().isPurchased()) {
            binding.contentBinding.closeIcon.visibility = View.INVISIBLE
            binding.contentBinding.overlayImage.visibility = View.INVISIBLE
        } else {
            fadeIn(binding.contentBinding.closeIcon)
            fadeIn(binding.contentBinding.overlayImage)
        }

        // The phase groups use GONE, while the result views elsewhere use INVISIBLE and so keep
        // their layout space between phases.
        binding.contentBinding.emptyGroup.visibility = View.GONE
        binding.contentBinding.loadingGroup.visibility = View.GONE
        binding.contentBinding.promptGroup.visibility = View.GONE
    }

    // ══════════════════════════════════════════════════
    // showLoading()
    // ══════════════════════════════════════════════════

    /**
     * Stops the animator, hides the result UI and shows the loading layout.
     */
    fun showLoading() {
        // Result views become INVISIBLE rather than GONE, so their sizes survive until the result
        // phase shows them again.
        animator.cancel()

        binding.contentBinding.actionRow.visibility = View.INVISIBLE
        binding.contentBinding.menuIcon.visibility = View.INVISIBLE
        binding.contentBinding.resultGroup.visibility = View.INVISIBLE
        binding.contentBinding.closeIcon.visibility = View.INVISIBLE
        binding.contentBinding.overlayImage.visibility = View.INVISIBLE
        binding.contentBinding.emptyGroup.visibility = View.GONE
        binding.contentBinding.loadingGroup.visibility = View.VISIBLE
        binding.contentBinding.promptGroup.visibility = View.GONE
    }

    // ══════════════════════════════════════════════════
    // showPlaceholder()
    // ══════════════════════════════════════════════════

    fun showPlaceholder() {
        // This differs from showLoading only in showing emptyGroup instead of loadingGroup.
        animator.cancel()

        binding.contentBinding.actionRow.visibility = View.INVISIBLE
        binding.contentBinding.menuIcon.visibility = View.INVISIBLE
        binding.contentBinding.resultGroup.visibility = View.INVISIBLE
        binding.contentBinding.closeIcon.visibility = View.INVISIBLE
        binding.contentBinding.overlayImage.visibility = View.INVISIBLE
        binding.contentBinding.emptyGroup.visibility = View.VISIBLE
        binding.contentBinding.loadingGroup.visibility = View.GONE
        binding.contentBinding.promptGroup.visibility = View.GONE
    }

    // ══════════════════════════════════════════════════
    // showGenerating() - AI generation in progress
    // ══════════════════════════════════════════════════

    /**
     * Starts the slider animator, hides the result UI
     * and shows the generating layout.
     *
     * @param showAds whether to show the ad container for non-premium users
     */
    fun showGenerating(showAds: Boolean) {
        // Starting triggers onAnimationStart, which resets the slider alpha before the first
        // frame.
        animator.start()

        binding.contentBinding.actionRow.visibility = View.INVISIBLE
        binding.contentBinding.menuIcon.visibility = View.INVISIBLE
        binding.contentBinding.resultGroup.visibility = View.INVISIBLE
        binding.contentBinding.closeIcon.visibility = View.INVISIBLE
        binding.contentBinding.overlayImage.visibility = View.INVISIBLE
        binding.contentBinding.emptyGroup.visibility = View.GONE
        binding.contentBinding.loadingGroup.visibility = View.GONE
        binding.contentBinding.promptGroup.visibility = View.VISIBLE

        // The loading animation appears only when the caller asks for ads and the user has not
        // purchased premium.
        if (showAds && !PremiumManager.getInstance().isPurchased()) {
            binding.contentBinding.loadingAnimation.visibility = View.VISIBLE
        } else {
            binding.contentBinding.loadingAnimation.visibility = View.GONE
        }
    }

}
