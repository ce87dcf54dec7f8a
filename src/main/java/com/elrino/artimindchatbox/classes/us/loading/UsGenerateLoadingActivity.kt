/*
 * Shows a loading screen while an image generation task runs, then opens the result screen with
 * the outcome. onContentReady inflates the binding and restores view-model state from the intent.
 * When no "PATH" extra is given, it first saves the shared bitmap to a PNG file, then starts
 * generation and observes the task status. Status changes set isTaskDone, isFakeDone and
 * errorCode, and open the result screen unless a subscription flow is open. That flow is started
 * from the countdown banner or the faster button through resultLauncher. On return, refreshState
 * clears the pending flag and either regenerates or navigates.
 */
package com.elrino.artimindchatbox.classes.us.loading

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.ImageLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.main.coreai.model.RatioEnum
import com.main.coreai.model.TaskStatus
import dagger.hilt.android.AndroidEntryPoint
import app.image.RoundedCornersTransform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.analytics.FashionLoadingEvents
import app.analytics2.PhotoManager
import app.billing.PremiumManager
import app.countdown.ActivityNavigator
import app.countdown.SaleCountdownTimer
import app.di.AnimationResIds
import app.di.IdsMain
import app.ui.binding.CountdownBannerBinding
import app.util.ImageFiles
import java.io.FileOutputStream

@AndroidEntryPoint
class UsGenerateLoadingActivity :
    InjectableLoadingActivity<Any?>() {

    /**
     * Null until showCountdown first builds a timer, so later resumes reuse it rather than
     * creating another.
     */
    private var countdownTimer: SaleCountdownTimer? = null
    /**
     * Assigned in onContentReady; any access before that throws, because lateinit is unset until
     * then.
     */
    private lateinit var binding: CountdownBannerBinding
    /**
     * Dimension ratio string set by applyRatio, applied to the animation view and passed on as
     * "ratio_size".
     */
    private var ratioSize = ""
    /**
     * True while a subscription flow launched from this screen is open. Status handlers then
     * return before navigating, and refreshState clears it.
     */
    private var isUpsellPending = false
    /**
     * Set once the task reaches a final or fake-complete status, so refreshState and onResume can
     * navigate later when navigation was skipped.
     */
    private var isTaskDone = false
    /**
     * Set on FAKE_COMPLETE and cleared on COMPLETED. For non-premium users it becomes
     * "style_locked", and refreshState regenerates while it is set.
     */
    private var isFakeDone = false
    /**
     * Read from the "PURCHASED" extra; it makes the exit button go home instead of back.
     */
    private var isBundle = false
    /**
     * Null on success or while processing. ERROR_SERVER_GEN sets 429, ERROR_STYLE_GEN sets 503 and
     * ERROR sets -1.
     */
    private var errorCode: Int? = null
    val viewModel: UsGenerateLoadingViewModel by viewModels()

    /**
     * Registered as a field initializer so the launcher exists before the activity starts; every
     * result goes to refreshState.
     */
    private var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onRegisterResult
        )

    /**
     * Called from each onResume, so it also hides the banner again once the sale is disabled or
     * over.
     */
    private fun showCountdown() {
        if (!SaleCountdownTimer.isEnabled() || SaleCountdownTimer.isSaleOver()) {
            binding.countdownBanner.rootLayout.visibility = View.GONE
            return
        }
        if (countdownTimer != null) return
        val timer = SaleCountdownTimer().apply {
            setListener(object : SaleCountdownTimer.CountdownListener {
                override fun onTick(minutesUntilFinish: String, secondsUntilFinish: String) {
                    // Each two-character string is split into digits. For "05" and "42" the four
                    // text views show 0, 5, 4 and 2; a one-character string fills both slots with
                    // the same character.
                    binding.countdownBanner.nameText.text = minutesUntilFinish.first().toString()
                    binding.countdownBanner.timeText.text = minutesUntilFinish.last().toString()
                    binding.countdownBanner.statusText.text = secondsUntilFinish.first().toString()
                    binding.countdownBanner.detailText.text = secondsUntilFinish.last().toString()
                }

                override fun onFinish() {
                    binding.countdownBanner.rootLayout.visibility = View.GONE
                }
            })
        }
        timer.observe(lifecycle)
        countdownTimer = timer
        ImageLoader.setGradientBackground(
            binding.countdownBanner.rootLayout, ImageLoader.getGradientColors()
        )
        binding.countdownBanner.rootLayout.setOnClickListener(::onBannerClick)
        binding.countdownBanner.rootLayout.visibility = View.VISIBLE
    }

    /**
     * Marks the upsell as pending before launching, so a status arriving meanwhile does not leave
     * the screen.
     */
    private fun onBannerClick(view: View) {
        isUpsellPending = true
        ActivityNavigator.getInstance().createSubscriptionFlowIntent(this, "banner_countdown").also(resultLauncher::launch)
    }

    /**
     * 1:1 and any unlisted ratio both map to "W, 1:1", where the W prefix tells ConstraintLayout
     * to compute the width from the height.
     */
    private fun applyRatio() {
        ratioSize = when (PhotoManager.getInstance().ratio) {
            RatioEnum.RATIO_1_1 -> "W, 1:1"
            RatioEnum.RATIO_2_3 -> "2:3"
            RatioEnum.RATIO_4_5 -> "4:5"
            RatioEnum.RATIO_9_16 -> "9:16"
            else -> "W, 1:1"
        }
        // The constraints are cloned from the current layout, changed only for the animation view,
        // and written back.
        ConstraintSet().apply {
            clone(binding.bannerLayout)
            setDimensionRatio(binding.animation.id, ratioSize)
            applyTo(binding.bannerLayout)
        }
    }

    /**
     * Runs on the IO dispatcher and writes a PNG, which ignores the quality value. It returns the
     * new file's path for the view model.
     */
    private suspend fun saveBitmapToFile(
        context: Context,
        bitmap: Bitmap,
    ): String = withContext(Dispatchers.IO) {
        val file = ImageFiles.createImageFile(context)
        val fos = FileOutputStream(file)
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.close()
        } catch (e: Exception) {
            fos.close()
            e.printStackTrace()
        }
        file.path
    }

    /**
     * startTextLoading shows these in this order, two seconds each, and leaves the last one on
     * screen.
     */
    private fun getLoadingTextIds() = listOf(
        IdsMain.loadingText1, IdsMain.loadingText3, IdsMain.loadingText4, IdsMain.loadingText2
    )

    /**
     * Only non-premium users get the animation. The content layout's background must be an
     * AnimationDrawable, or the cast throws.
     */
    private fun startBackgroundAnimation() {
        if (!PremiumManager.getInstance().isPremium) {
            val background = binding.contentLayout.background as AnimationDrawable
            background.setEnterFadeDuration(10)
            background.setExitFadeDuration(2000)
            background.start()
            val anim = AnimationUtils.loadAnimation(this, AnimationResIds.loadingAnimation)
            binding.buttonRow.startAnimation(anim)
        }
    }

    private fun setClickListeners() {
        binding.image.setOnClickListener(::onExitClick)
        binding.buttonRow.setOnClickListener(::onFasterClick)
    }

    private fun onExitClick(view: View) {
        AnalyticsTracker.logEvent("loading_generate_exit_click")
        if (isBundle) showExitAd() else onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Sets the pending flag before opening the purchase flow. Style analytics are sent only when a
     * style model exists, with isSubStyle true for type "premium".
     */
    private fun onFasterClick(view: View) {
        isUpsellPending = true
        val styleModel = PhotoManager.getInstance().styleModel
        if (styleModel != null) {
            val categoryName = PhotoManager.getInstance().styleCategory?.name.orEmpty()
            FashionLoadingEvents.trackGenerateFasterClick(
                categoryName = categoryName,
                isSubStyle = styleModel.type == "premium",
                isConcept = false
            )
        }
        AnalyticsTracker.logEvent("loading_generate_faster_click")
        openFasterPurchase()
    }

    /**
     * Reads a single snapshot of the UI state. Without a "PATH" extra the file is saved in a
     * coroutine, so the URI may still be null here and the in-memory bitmap is shown at 200 px
     * instead.
     */
    private fun observeTaskState() {
        val uiState = viewModel.uiStateFlow.value
        if (uiState.imageUri != null) {
            Glide.with(this)
                .load(uiState.imageUri)
                .transform(RoundedCornersTransform(16))
                .into(binding.avatar)
        } else {
            Glide.with(this)
                .asBitmap()
                .load(PhotoManager.getInstance().bitmap)
                .transform(RoundedCornersTransform(16))
                .override(200)
                .into(
                    object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            binding.avatar.setImageBitmap(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    }
                )
        }
        // Observed with the activity as lifecycle owner, so updates stop when it is destroyed.
        uiState.taskStatus.observe(this, ::onTaskStatusChanged)
    }

    private fun onTaskStatusChanged(status: TaskStatus?) {
        when (status) {
            TaskStatus.PROCESSING -> {
                isTaskDone = false
                errorCode = null
            }

            TaskStatus.COMPLETED -> {
                isFakeDone = false
                AnalyticsTracker.logEventWithParam("ai_generate_status", "status", "Successful")
                isTaskDone = true
                errorCode = null
                // Returning keeps isTaskDone set, so refreshState or onResume opens the result
                // once the subscription flow closes.
                if (isUpsellPending) return
                openResultScreen()
            }

            TaskStatus.ERROR_SERVER_GEN -> {
                AnalyticsTracker.logEventWithParam("ai_generate_status", "status", "Failed")
                isTaskDone = true
                if (isUpsellPending) return
                errorCode = 429
                openResultScreen()
            }

            TaskStatus.ERROR_STYLE_GEN -> {
                isTaskDone = true
                if (isUpsellPending) return
                errorCode = 503
                openResultScreen()
            }

            TaskStatus.ERROR -> {
                AnalyticsTracker.logEventWithParam("ai_generate_status", "status", "Failed")
                isTaskDone = true
                errorCode = -1
                if (isUpsellPending) return
                openResultScreen()
            }

            // For a non-premium style the task is generated again. Otherwise the result opens with
            // isFakeDone set, which locks the style for non-premium users.
            TaskStatus.FAKE_COMPLETE -> {
                isTaskDone = true
                isFakeDone = true
                if (isUpsellPending) return
                if (!viewModel.isPremiumStyle) {
                    viewModel.generate(this)
                } else {
                    openResultScreen()
                }
            }

            else -> {}
        }
    }

    private fun showExitAd() {
        ActivityNavigator.getInstance().openHome(
            fromActivity = this,
        )
    }

    /**
     * Does nothing unless the activity is RESUMED. onResume retries after one second when the task
     * is done and no upsell is pending.
     */
    private fun openResultScreen() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            val uiState = viewModel.uiStateFlow.value
            // "style_locked" is always false for premium users. isLockStyleResult is true whenever
            // any errorCode was recorded.
            val args = bundleOf(
                "style_locked" to if (PremiumManager.getInstance().isPremium()) false else isFakeDone,
                "key_error_code_generate" to errorCode,
                "ratio_size" to ratioSize,
                "PATH" to uiState.imageUri,
                "is_not_save_for_work" to viewModel.isNsfw,
            )
            ActivityNavigator.getInstance().openGenerateResult(
                fromActivity = this,
                extraData = args,
                finishCurrent = true,
                isLockStyle = uiState.selectedStyle?.type == "premium" || PremiumManager.getInstance().isPremium(),
                isLockStyleResult = errorCode != null
            )
        }
    }

    private fun openFasterPurchase() {
        val intent = ActivityNavigator.getInstance().createSubscriptionFlowIntent(this, "TRIGGER_AT_GENERATE_FASTER")
        resultLauncher.launch(intent)
    }

    private fun onRegisterResult(result: ActivityResult) {
        refreshState()
    }

    /**
     * Activity results arrive before onResume, so the flag is cleared before onResume checks it.
     * An openResultScreen call here may do nothing because the state is not yet RESUMED, and
     * onResume's delayed call then navigates.
     */
    private fun refreshState() {
        isUpsellPending = false
        if (PremiumManager.getInstance().isPremium) {
            binding.buttonRow.visibility = View.GONE
        }
        if (isTaskDone) {
            if (viewModel.isPremiumStyle) {
                openResultScreen()
            } else {
                if (isFakeDone) {
                    // Clearing isTaskDone stops onResume from navigating before the new generation
                    // reports a status.
                    isTaskDone = false
                    viewModel.generate(this)
                } else {
                    openResultScreen()
                }
            }
        }
    }

    private fun startTextLoading() {
        val texts = getLoadingTextIds()
        // The coroutine is tied to lifecycleScope, so it is cancelled with the activity. Four ids
        // take about eight seconds.
        lifecycleScope.launch {
            for (id in texts) {
                binding.subtitle.setText(id)
                delay(2000L)
            }
        }
    }

    /**
     * The binding is inflated before any listener or view access. restoreFromIntent runs before
     * generate so that generation sees the restored state.
     */
    override fun onContentReady() {
        super.onContentReady()
        binding = CountdownBannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setFullScreen(true)
        AnalyticsTracker.logEvent("loading_generate_view")
        AnalyticsTracker.logEvent("ai_generate_loading")
        isBundle = intent.getBooleanExtra("PURCHASED", false)
        setClickListeners()
        viewModel.restoreFromIntent(intent)
        if (intent.getStringExtra("PATH") == null) {
            // When the bitmap is null the coroutine returns and generation is never started.
            lifecycleScope.launch {
                val bitmap = PhotoManager.getInstance().bitmap ?: return@launch
                val uri = saveBitmapToFile(this@UsGenerateLoadingActivity, bitmap)
                viewModel.setImageUri(uri)
                viewModel.generate(this@UsGenerateLoadingActivity)
            }
        } else {
            viewModel.generate(this)
        }
        observeTaskState()
        binding.buttonRow.visibility = if (PremiumManager.getInstance().isPremium) View.GONE else View.VISIBLE
        applyRatio()
        startBackgroundAnimation()
        startTextLoading()
    }

    override fun onDestroy() {
        // Generated prompts are cleared before the base class tears down.
        viewModel.run {
            clearGeneratedPrompts()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        showCountdown()
        // A purchase made elsewhere hides the faster button and the countdown banner on return.
        if (PremiumManager.getInstance().isPremium) {
            if (binding.buttonRow.visibility == View.VISIBLE) {
                binding.buttonRow.visibility = View.GONE
            }
            if (binding.countdownBanner.rootLayout.visibility == View.VISIBLE) {
                binding.countdownBanner.rootLayout.visibility = View.GONE
            }
        }
        if (isTaskDone && !isUpsellPending) {
            lifecycleScope.launch {
                delay(1000L)
                openResultScreen()
            }
        }
    }
}
