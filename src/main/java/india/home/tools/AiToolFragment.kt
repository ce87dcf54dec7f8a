/*
 * Sets up a home panel of three tool cards (expand, enhance, remove object), each with a
 * SliderView that animates between two bitmaps. setupViews sizes the sliders, configures one
 * shared ValueAnimator, fills in the card text and images, asks the view model to load bitmaps at
 * the slider size, and then feeds the three bitmap-pair flows into the sliders. The animator runs
 * only while the view is resumed and is cancelled by any card click before navigation. The expand
 * and enhance paths pick their target activity from stored preference flags.
 */
package india.home.tools

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.RemoveObjectEvents
import app.analytics2.EditorScreen
import app.analytics2.PhotoManager
import app.countdown.ActivityNavigator
import app.crop3.ViewUtils
import app.di.DrawableRes
import app.di.IdsMain
import app.di.LayoutIds
import app.ui.base.BaseBindingFragment
import app.ui.binding.TripleTabBinding
import com.elrino.artimindchatbox.classes.main.ui.synevan.intro.SyneVanIntroActivity
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.widget.SliderView
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class AiToolFragment constructor(
    private val layoutId: Int = LayoutIds.fragmentAiTool,
) : BaseBindingFragment<TripleTabBinding>() {
    /**
     * One animator drives all three sliders, sweeping from 0 to 100; every update passes both its
     * fraction and its value to each slider.
     */
    private var animator: ValueAnimator = ValueAnimator.ofFloat(0f, 100f)
    /**
     * The view model is created lazily and scoped to this fragment; the delegate at the end of the
     * class reads through this lazy.
     */
    private val viewModelLazy = viewModels<ImageToolViewModel>()

    override val layoutRes: Int
        get() = layoutId

    override fun setupViews() {
        super.setupViews()
        applySliderSizes()
        // This only sets the duration, repeat mode and listeners; the animator is started in the
        // lifecycle block below.
        startAnimation()
        bindTools()
        // The view model gets the same width and height pair used for the layout params, so the
        // loaded bitmaps are sized for the sliders.
        viewModel.loadImageAiTools(
            requireContext(),
            computeSliderSizes()
        )
        initObserver()
        setupClickListeners()
        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs each time the view reaches RESUMED and is cancelled when it drops
            // below. Cancellation ends awaitCancellation, and the finally block stops the
            // animator, so the animation pauses off screen and restarts from zero on resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                try {
                    animator.start()
                    awaitCancellation()
                } finally {
                    animator.cancel()
                }
            }
        }
    }

    private fun initObserver() {
        // Each emission is a pair handed to setBitmaps. Collection runs in the view's
        // lifecycleScope, so it lasts until the view is destroyed.
        viewModel.secondPairState.onEach {
            binding.secondTab.slider.setBitmaps(it.first, it.second)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.firstPairState.onEach {
            binding.firstTab.slider.setBitmaps(it.first, it.second)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.thirdPairState.onEach {
            binding.thirdTab.slider.setBitmaps(it.first, it.second)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun applySliderSizes() {
        val (first, second) = computeSliderSizes()
        binding.apply {
            setSliderSize(this.secondTab.slider, first, second)
            setSliderSize(this.firstTab.slider, first, second)
            setSliderSize(this.thirdTab.slider, first, second)
        }
    }

    private fun setupClickListeners() {
        binding.apply {
            // The tabs map to tools as the bind methods do: second is expand, first is enhance,
            // third is remove object.
            secondTab.root.setOnClickListener {
                onExpandClicked(it)
            }
            firstTab.root.setOnClickListener {
                onEnhanceClicked(it)
            }
            thirdTab.root.setOnClickListener {
                onRemoveObjectClicked(it)
            }
        }
    }

    private fun onExpandClicked(view: View) {
        // This stops slider updates before the next screen opens. The resume block starts the
        // animation again when the user returns.
        animator.cancel()
        openExpand()
    }

    private fun onEnhanceClicked(view: View) {
        animator.cancel()
        openEnhance()
    }

    private fun onRemoveObjectClicked(view: View) {
        animator.cancel()
        ActivityNavigator.getInstance().openRemoveObject(myActivity)
        RemoveObjectEvents.logHomeClick()
    }

    private fun startAnimation() {
        // Each cycle lasts 5 seconds and jumps back to 0 forever, so it stops only through cancel.
        animator.duration = 5000
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
        animator.addUpdateListener {
            onAnimationUpdate(it)
        }
        animator.addListener(object : Animator.AnimatorListener {
            // This fires on every start call, which includes each resume, and resets slider alpha.
            // Repeats go to the empty onAnimationRepeat, so alpha is not reset between cycles.
            override fun onAnimationStart(animation: Animator) {
                binding.secondTab.slider.resetAlpha()
                binding.firstTab.slider.resetAlpha()
                binding.thirdTab.slider.resetAlpha()
            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
    }

    /**
     * animatedFraction is the interpolated progress from 0 to 1, and animatedValue is that
     * fraction scaled to the 0 to 100 range. For example, a fraction of 0.3 comes with a value of
     * 30.
     */
    private fun onAnimationUpdate(animation: ValueAnimator) {
        binding.firstTab.slider.updateSlider(
            animation.animatedFraction,
            animation.animatedValue as Float
        )
        binding.secondTab.slider.updateSlider(
            animation.animatedFraction,
            animation.animatedValue as Float
        )
        binding.thirdTab.slider.updateSlider(
            animation.animatedFraction,
            animation.animatedValue as Float
        )
    }

    private fun bindEnhanceTool() {
        binding.firstTab.subtitle.text = "Enhance"
        binding.firstTab.image.setImageResource(DrawableRes.imgEnhanceTool)
    }

    private fun bindExpandTool() {
        binding.secondTab.subtitle.text = getString(IdsMain.expandToolTitle)
        binding.secondTab.image.setImageResource(DrawableRes.imgExpandTool)
        // Only the expand card gets the hot badge on its title.
        ViewUtils.showHotBadge(binding.secondTab.title)
    }

    private fun bindRemoveTool() {
        binding.thirdTab.subtitle.text = "Remove Object"
        binding.thirdTab.image.setImageResource(DrawableRes.imgRemoveObjectTool)
    }

    private fun bindTools() {
        bindExpandTool()
        bindEnhanceTool()
        bindRemoveTool()
    }

    private fun setSliderSize(view: SliderView, width: Int, height: Int) {
        view.layoutParams.apply {
            this.width = width
            this.height = height
        }
    }

    private fun openEnhance() {
        val navigator = ActivityNavigator.getInstance()
        // When the flag is false, the enhance tools open directly. Otherwise the editor screen is
        // set to ENHANCE and the generator selection screen opens.
        if (!AppPreferences.getInstance().isShowEnhanceIntro) {
            navigator.openEnhanceTools(myActivity)
        } else {
            PhotoManager.getInstance().screen = EditorScreen.ENHANCE
            startActivity(navigator.createAiGeneratorSelectionIntent(myActivity))
        }
    }


    private fun openExpand() {
        // The screen is set before the branch, so both the intro and the selection screen see
        // EXPAND.
        PhotoManager.getInstance().screen = EditorScreen.EXPAND
        val intent = if (!AppPreferences.getInstance().isShowSynevanIntro) {
            Intent(myActivity, SyneVanIntroActivity::class.java)
        } else {
            ActivityNavigator.getInstance().createAiGeneratorSelectionIntent(myActivity)
        }
        // The same extras go on whichever intent was chosen.
        intent.putExtras(bundleOf("from_screen" to "home", "from_photo_expand_tool" to true))
        startActivity(intent)
    }

    // Slider width is 43% of the screen width; the height keeps the card's aspect ratio.
    private fun computeSliderSizes(): Pair<Int, Int> {
        // Example: a screen 1080 px wide gives 1080 × 0.43 = 464.4, rounded to 464. The height is
        // 464 / 0.75728154 ≈ 612.7, rounded to 613.
        val width = (resources.displayMetrics.widthPixels * 0.43f).roundToInt()
        val height = (width / 0.75728154f).roundToInt()
        return Pair(width, height)
    }

    /**
     * This resolves viewModelLazy on first access, which happens in setupViews.
     */
    private val viewModel by viewModelLazy
}
