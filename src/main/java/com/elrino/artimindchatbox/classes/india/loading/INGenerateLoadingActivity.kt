/*
 * Shows a loading screen while an image generation task runs, then opens the next screen once the
 * task ends. onContentReady reads the intent, then starts generation. When there is no PATH extra,
 * it first writes the in-memory bitmap to a file. It also loads the preview and sizes the card to
 * the chosen ratio. The task status the view model exposes is observed, and onTaskStatusChanged
 * records completion and an error code before calling navigateToResult. That call acts only while
 * the screen is resumed, so onResume retries it, and hasNavigated keeps the next screen from
 * opening twice.
 */
package com.elrino.artimindchatbox.classes.india.loading

import android.content.Context
import android.graphics.Bitmap
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.analytics2.PhotoManager
import app.countdown.ActivityNavigator
import app.ui.binding.ScreenCardBinding
import app.util.ImageFiles
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import app.image.RoundedCornersTransform
import com.bumptech.glide.Glide
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.main.coreai.model.RatioEnum
import com.main.coreai.model.TaskStatus
import dagger.hilt.android.AndroidEntryPoint
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class INGenerateLoadingActivity : LoadingHiltActivity<Any>() {

    private lateinit var binding: ScreenCardBinding
    private val viewModel: GenerateLoadingViewModel by viewModels()
    private lateinit var splitInstallManager: SplitInstallManager

    /**
     * Set only inside navigateToResult once it really navigates; the status handler and onResume
     * check it so the next screen opens once.
     */
    private var hasNavigated = false
    /**
     * True after COMPLETED or any error status, so onResume can finish a navigation that was
     * skipped while the screen was not resumed.
     */
    private var isGenerationDone = false
    /**
     * Null means success; ERROR gives -1, ERROR_SERVER_GEN 429 and ERROR_STYLE_GEN 503, passed on
     * to the result screen.
     */
    private var errorCode: Int? = null
    private var isPurchased = false
    /**
     * Dimension ratio string for the card, also handed to whichever screen opens next.
     */
    private var ratioSize = ""

    override fun onContentReady() {
        binding = ScreenCardBinding.inflate(layoutInflater)
        super.onContentReady()
        setContentView(binding.root)

        setFullScreen(true)
        splitInstallManager = SplitInstallManagerFactory.create(this)

        AnalyticsTracker.logEvent("loading_generate_view")
        AnalyticsTracker.logEvent("ai_generate_loading")
        isPurchased = intent.getBooleanExtra("PURCHASED", false)

        this.setupClickListeners()

        viewModel.loadIntentExtras(intent)
        // Without PATH the image exists only as a bitmap in PhotoManager, so it is saved to a file
        // first and its path given to the view model.
        val path = intent.getStringExtra("PATH")
        if (path == null) {
            lifecycleScope.launch {
                // With no bitmap held, the coroutine ends quietly and no generation starts.
                val preparedBitmap = PhotoManager.getInstance().bitmap ?: return@launch
                val imagePath = runCatching {
                    getImagePath(this@INGenerateLoadingActivity, preparedBitmap)
                }.getOrNull() ?: run {
                    // A failed save is reported as ERROR, which the observer turns into navigation
                    // with error code -1.
                    viewModel.uiStateFlow.value.taskStatus.value = TaskStatus.ERROR
                    return@launch
                }
                viewModel.updateImageUri(imagePath)
                viewModel.startGenerateForm(this@INGenerateLoadingActivity)
            }
        } else {
            viewModel.startGenerateForm(this)
        }

        loadPreviewImage()

        setupRatio()
    }

    private fun setupClickListeners() {
        binding.image.setOnClickListener { view ->
            AnalyticsTracker
                .logEvent("loading_generate_exit_click")
            // When the PURCHASED extra is true, the tap opens the subscription flow instead of
            // going back.
            if (isPurchased) {
                openPurchaseScreen()
            } else {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun loadPreviewImage() {
        val uiState = viewModel.uiStateFlow.value
        // Falls back to the in-memory bitmap while the view model has no image URI.
        if (uiState.imageUri != null) {
            Glide.with(this)
                .load(uiState.imageUri)
                .transform(RoundedCornersTransform(16))
                .into(binding.avatar)
        } else {
            Glide.with(this)
                .load(PhotoManager.getInstance().bitmap)
                .transform(RoundedCornersTransform(16))
                .into(binding.avatar)
        }

        uiState.taskStatus.observe(this) { status ->
            onTaskStatusChanged(status)
        }
    }

    private fun onTaskStatusChanged(status: TaskStatus?) {
        // PROCESSING clears the done flag so a later onResume does not navigate on an earlier
        // finish.
        when (status) {
            TaskStatus.PROCESSING -> isGenerationDone = false

            TaskStatus.COMPLETED -> {
                AnalyticsTracker
                    .logEventWithParam("ai_generate_status", "status", "Successful")
                isGenerationDone = true
                if (hasNavigated) return
                navigateToResult()
            }

            TaskStatus.ERROR -> {
                AnalyticsTracker
                    .logEventWithParam("ai_generate_status", "status", "Failed")
                isGenerationDone = true
                errorCode = -1
                if (hasNavigated) return
                navigateToResult()
            }

            TaskStatus.ERROR_SERVER_GEN -> {
                AnalyticsTracker
                    .logEventWithParam("ai_generate_status", "status", "Failed")
                isGenerationDone = true
                if (hasNavigated) return
                errorCode = 429
                navigateToResult()
            }

            // Unlike the other errors, this case logs no analytics event.
            TaskStatus.ERROR_STYLE_GEN -> {
                isGenerationDone = true
                if (hasNavigated) return
                errorCode = 503
                navigateToResult()
            }

            else -> {}
        }
    }

    private fun isAivideoModuleInstalled(): Boolean {
        return splitInstallManager.installedModules.contains("aivideo")
    }

    private fun openPurchaseScreen() {
        startActivity(ActivityNavigator.getInstance().createSubscriptionFlowIntent(this, ""))
    }

    private fun navigateToResult() {
        // When not resumed nothing happens and hasNavigated stays false, so the onResume retry can
        // still navigate.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            hasNavigated = true
            // No error code means success; the route then depends on whether the aivideo split
            // module is installed.
            if (errorCode == null) {
                if (isAivideoModuleInstalled()) {

                    AnalyticsTracker.logEvent("delivery_download_available")

                    val selectedStyle = viewModel.uiStateFlow.value.selectedStyle
                    val extras = bundleOf(
                        "template_name" to selectedStyle?.cmsStyleName,
                        "style_name" to selectedStyle?.name,
                        "is_premium" to selectedStyle?.isPremiumStyle,
                    )
                    ActivityNavigator.getInstance().openExternalEditor(
                        this,
                        "com.ixlaro.aivideo.ui.india.INVideoTemplateActivity",
                        ratioSize,
                        extras
                    )
                    // Only this route finishes the activity; the other two leave it on the back
                    // stack.
                    finish()

                } else {
                    AnalyticsTracker.logEvent("delivery_download_unavailable")
                    ActivityNavigator.getInstance().openVideoUnavailable(this, ratioSize, true)
                }
            } else {
                // Any error code, including the -1 from ERROR, goes to the result screen along
                // with the ratio.
                ActivityNavigator.getInstance()
                    .openGenerateResult(
                        this,
                        bundleOf(
                            "key_error_code_generate" to errorCode,
                            "ratio_size" to ratioSize
                        ),
                        true
                    )
            }
        }
    }

    override fun onDestroy() {
        // Clears the view model's tasks before the activity is torn down.
        viewModel.clearGeneratedTasks()
        super.onDestroy()
    }

    private fun setupRatio() {
        val ratio = PhotoManager.getInstance().ratio
        // For example, RATIO_16_9 gives "H, 16:9", so ConstraintLayout computes the height from a
        // 16:9 width:height. Any other value, including null, gives a square "W, 1:1".
        ratioSize = when (ratio) {
            RatioEnum.RATIO_4_5 -> "4:5"
            RatioEnum.RATIO_9_16 -> "9:16"
            RatioEnum.RATIO_16_9 -> "H, 16:9"
            else -> "W, 1:1"
        }

        // Cloning copies the current constraints of cardRoot, so applyTo changes only the
        // animation view's ratio.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.cardRoot)
        constraintSet.setDimensionRatio(binding.animation.id, ratioSize)
        constraintSet.applyTo(binding.cardRoot)
    }

    /**
     * PNG is lossless, so the quality of 100 has no effect. The exception is rethrown when
     * compressing throws.
     */
    private suspend fun getImagePath(context: Context, bitmap: Bitmap): String {
        // The file is written on the IO dispatcher, and its path is returned only when compress
        // does not throw.
        return withContext(Dispatchers.IO) {
            val file = ImageFiles.createImageFile(context)
            val fos = FileOutputStream(file)
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.close()
            } catch (e: Exception) {
                fos.close()
                e.printStackTrace()
                throw e
            }
            return@withContext file.path
        }
    }

    override fun onResume() {
        super.onResume()

        // Generation may have finished while the screen was not resumed; navigate now
        if (isGenerationDone) {
            if (hasNavigated) return
            lifecycleScope.launch {
                // The one-second wait runs first; navigateToResult then checks again that the
                // screen is still resumed.
                delay(1000)
                navigateToResult()
            }
        }
    }
}
