/*
 * Shows an intro card for one AI tool, with texts and an animated image slider, then hands off to
 * the generator selection screen. initData asks the view model to apply the intro type, sizes the
 * slider, and collects uiState. Each state sets the texts and asks the view model to load images
 * sized for the slider. The loaded bitmap pairs come back through bitmapFlow and are passed to the
 * slider. The animator is configured in initListeners, started in onStart and cancelled in onStop,
 * so it runs only while the screen is visible.
 */
package com.elrino.artimindchatbox.classes.main.enhance.ui.intro

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.analytics2.EditorScreen
import app.analytics2.PhotoManager
import app.countdown.ActivityNavigator
import app.di.LayoutIds
import base.BaseActivity
import app.ui.binding.SliderCardBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.math.roundToInt

class AiToolsIntroActivity : BaseActivity<SliderCardBinding>() {

    private val viewModel: IntroViewModel by viewModels()

    /**
     * Only the 0 to 100 range is set here; setupAnimator adds the duration, repeat mode and
     * listeners, so it must run before onStart starts the animator or the defaults are used.
     */
    private var sliderAnimator =
        ValueAnimator.ofFloat(0f, 100f)

    override fun getLayoutId() = LayoutIds.activityAiToolsIntro

    override fun initData() {
        super.initData()
        viewModel.applyIntroType(this)
        applyLayoutSize()
        // filterNotNull skips the empty initial state, and the collection is tied to
        // lifecycleScope, so it ends when the activity is destroyed.
        viewModel.uiState
            .filterNotNull()
            .onEach(::pushSlide)
            .launchIn(lifecycleScope)
    }

    // --- LAYOUT ---------------------------------------------------------

    override fun initViews() {
        super.initViews()
        binding.titleView.setOnClickListener(::onStartClicked)
        binding.icon.setOnClickListener(::onBackClicked)
    }

    override fun initListeners() {
        super.initListeners()
        setImmersiveMode(true)
        setupAnimator()
        initObserver()
    }

    private fun onStartClicked(view: View?) {
        openNextScreen()
    }

    private fun onBackClicked(view: View?) {
        finish()
    }

    // --- VIEW BINDING ---------------------------------------------------

    private fun pushSlide(uiState: IntroViewModel.UiState) {
        binding.apply {
            badgeView.text = uiState.title
            subtitleView.text = uiState.title
            priceView.text = uiState.description
            titleView.text = uiState.buttonText
            uiState.imageSlider.let {
                applySliderSize(it.first, it.second)
            }
        }
    }

    private fun applySliderSize(imageWidth: Int, imageHeight: Int) {
        // Passes both the source image size and the target slider size; the loaded result arrives
        // asynchronously through bitmapFlow in initObserver, not as a return value.
        viewModel.loadImageIntro(this@AiToolsIntroActivity, imageWidth, imageHeight, computeSliderSize())
    }

    // --- ANIMATIONS -----------------------------------------------------
    private fun setupAnimator() {
        // Each pass runs from 0 to 100 over 5 seconds and restarts forever. onAnimationStart fires
        // once per start() call, not on each repeat, so the slider alpha is reset only when the
        // screen comes back to the foreground.
        sliderAnimator = sliderAnimator.apply {
            duration = 5000L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener(::onAnimationFrame)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                    binding.slider.resetAlpha()
                }
            })
        }
    }

    private fun onAnimationFrame(animator: ValueAnimator) {
        // The cast holds because the animator was built with ofFloat.
        binding.slider.updateSlider(
            animator.animatedFraction,
            animator.animatedValue as Float
        )
    }

    // --- NAVIGATION -----------------------------------------------------
    private fun openNextScreen() {
        // The shared PhotoManager screen is set before the next activity starts, so it is already
        // in place when that activity opens; finish then drops this intro from the back stack.
        PhotoManager.getInstance().screen = resolveToolType()
        startActivity(ActivityNavigator.getInstance().createAiGeneratorSelectionIntent(this))
        finish()
    }

    private fun initObserver() {
        viewModel.bitmapFlow
            .onEach { (oldBitmap, newBitmap) ->
                binding.slider.setBitmaps(oldBitmap, newBitmap)
            }
            .launchIn(lifecycleScope)
    }

    // Slider takes 91% of the screen width, height follows the card's aspect ratio
    private fun computeSliderSize(): Pair<Int, Int> {
        val screenWidth = resources.displayMetrics.widthPixels
        // For a 1080 px wide screen, width is 982.8, which rounds to 983, and height is 983 /
        // 0.6721311 ≈ 1462.5, which rounds to 1463.
        val width = (screenWidth * 0.91f).roundToInt()
        val height = (width / 0.6721311f).roundToInt()
        return width to height
    }

    private fun resolveToolType(): EditorScreen {
        // Only these two exact strings select a specific tool; any other value, including null,
        // falls back to AI_GENERATOR.
        return when (viewModel.introType) {
            "TYPE_ENHANCE" -> EditorScreen.ENHANCE
            "TYPE_REMOVE_OBJECT" -> EditorScreen.REMOVE_OBJ
            else -> EditorScreen.AI_GENERATOR
        }
    }

    private fun applyLayoutSize() {
        val (targetWidth, targetHeight) = computeSliderSize()
        val params = binding.slider.layoutParams
        params.width = targetWidth
        params.height = targetHeight
        // Assigning the params back, rather than only mutating them, makes the view request a new
        // layout with the new size.
        binding.slider.layoutParams = params
    }

    override fun onStart() {
        super.onStart()
        // start() restarts the animation from 0 on every return to the foreground.
        sliderAnimator.start()
    }

    override fun onStop() {
        super.onStop()
        sliderAnimator.cancel()
    }

    companion object Launcher {

        fun start(activity: Activity, typeIntro: String) {
            activity.startActivity(createIntent(activity, typeIntro))
        }

        private fun createIntent(
            context: Context,
            typeIntro: String
        ): Intent {
            // The intro type string travels as an extra under this key.
            return Intent(context, AiToolsIntroActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        "BUNDLE_TYPE_INTRO" to typeIntro
                    )
                )
            }
        }

    }
}
