/*
 * Shows an intro screen whose before/after image slider animates in five-second passes on an
 * endless loop. Once the slider view's first layout gives it a width, two drawables are decoded in
 * parallel through Glide at that width and a matching height. The results go into a state flow,
 * and the collector set up in initViews hands them to the slider. Tapping the root opens the AI
 * generator selection screen and closes this one, while tapping the image view only closes it.
 */
package com.elrino.artimindchatbox.classes.main.ui.synevan.intro

import app.analytics2.EditorScreen
import app.analytics2.PhotoManager
import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.elrino.artimindchatbox.utils.AppPreferences
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.ui.binding.SliderCardBinding3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.countdown.ActivityNavigator
import app.di.DrawableRes
import app.di.LayoutIds
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SyneVanIntroActivity : BaseActivity<SliderCardBinding3>() {
    /**
     * Runs from 0 to 100; the update listener passes both this value and the 0–1 animated fraction
     * to the slider.
     */
    private var animator: ValueAnimator = ValueAnimator.ofFloat(0f, 100f)
    private val imageState = MutableStateFlow(ImageSlider())
    override fun getLayoutId(): Int = LayoutIds.activitySyneVanIntro

    private fun startSliderAnimation() {
        animator.duration = 5000
        animator.repeatCount = ValueAnimator.INFINITE
        // RESTART jumps straight back to 0 on each repeat instead of playing in reverse.
        animator.repeatMode = ValueAnimator.RESTART
        animator.addUpdateListener { animation ->
            binding.sliderView.updateSlider(
                animation.animatedFraction,
                animation.animatedValue as Float
            )
        }
        animator.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // onAnimationStart fires once when start() is called, not on each repeat, so
                    // the alpha is reset only at the beginning.
                    binding.sliderView.resetAlpha()
                }

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            }
        )
        animator.start()
    }

    private val imageSize: Pair<Int, Int>
        get() {
            // Reads 0 until the view has been laid out, which is why updateImage waits for a
            // global layout pass.
            val width = binding.sliderView.width
            val ratio = 0.6721311f
            // The height is the width divided by the ratio, truncated; for example, a width of
            // 1080 gives 1080 / 0.6721311 ≈ 1606.8, so the size is 1080 × 1606.
            return width to (width / ratio).toInt()
        }

    private suspend fun loadBitmap(
        resId: Int,
        width: Int,
        height: Int,
    ): Bitmap {
        // Suspends until Glide delivers the centre-cropped bitmap to onResourceReady, which
        // resumes the coroutine with it; the same resource is also set as the error fallback.
        return suspendCoroutine { cont ->
            Glide
                .with(this)
                .asBitmap()
                .load(resId)
                .error(resId)
                .override(width, height)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(
                    object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?,
                        ) {
                            cont.resume(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    }
                )
        }
    }

    private fun updateImage() {
        val (widthSize, heightSize) = imageSize
        lifecycleScope.launch(Dispatchers.Main) {
            // Both loads are started with async so they decode at the same time; awaitAll keeps
            // list order, so index 0 is the before image and index 1 the after image.
            val dfsList = listOf(
                async { loadBitmap(DrawableRes.syneVanBefore, widthSize, heightSize) },
                async { loadBitmap(DrawableRes.syneVanAfter, widthSize, heightSize) }
            )
            val list: List<Bitmap> = dfsList.awaitAll()
            val before = list.first()
            val after = list.getOrNull(1)
            // Stores a new copy of the state; the collector in initViews then pushes both bitmaps
            // to the slider together.
            imageState.update { state ->
                state.copy(before = before, after = after)
            }
        }
    }

    override fun onDestroy() {
        // Stopping the animator first ends its update callbacks before the view is torn down.
        // Cancelling lifecycleScope also stops any pending loads and the state collector.
        animator.cancel()
        lifecycleScope.cancel()
        super.onDestroy()
    }

    override fun initViews() {
        super.initViews()
        binding.linearRoot.setOnClickListener {
            openNextScreen()
        }
        binding.imageView.setOnClickListener {
            finish()
        }
        imageState
            .flowWithLifecycle(lifecycle)
            .distinctUntilChanged()
            .onEach { state ->
                binding.sliderView.setBitmaps(
                    state.after,
                    state.before
                )
            }.launchIn(lifecycleScope)
    }

    override fun initListeners() {
        super.initListeners()
        setImmersiveMode(true)
        // Marks the intro as already shown as soon as the screen is set up.
        AppPreferences.instance.isShowSynevanIntro = true
        startSliderAnimation()
        binding.sliderView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener on its first call means the images are loaded only
                    // once, after the slider has a measured width.
                    binding.sliderView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    updateImage()
                }
            }
        )
    }

    private fun openNextScreen() {
        // Sets the editor screen before the next activity is started.
        PhotoManager.getInstance().screen = EditorScreen.AI_PICK_STYLE
        val bundle = bundleOf(
            "from_screen" to "home",
            "from_photo_expand_tool" to true
        )
        val intent = ActivityNavigator.getInstance().createAiGeneratorSelectionIntent(this)
        intent.putExtras(bundle)
        startActivity(intent)
        // Closes the intro so it is not left on the back stack.
        finish()
    }

    private data class ImageSlider(
        val before: Bitmap? = null,
        val after: Bitmap? = null
    )

    companion object
}
