/*
 * Shows a loading screen while a text-to-image request runs, then hands off to the result screen.
 * It reads the model, name and category from the launching intent and asks the view model to start
 * generation. It then watches the isGenerating flow, and on a true value forwards the image paths
 * and original inputs to UsTextToImageResultActivity and finishes itself.
 */
package com.elrino.artimindchatbox.classes.us.result.texttoimage

import app.analytics.TtmEvents
import android.content.Intent
import android.os.Build
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import binding.TextToImageBinding
import dagger.hilt.android.AndroidEntryPoint
import app.generate.GenerateTextToImageModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.di.LayoutIds
import app.textimage.ui.TextToImageViewModel

@AndroidEntryPoint
class TextToImageLoadingActivity : TextToImageLoadingHiltBase<TextToImageBinding>() {
    override fun getLayoutId(): Int = LayoutIds.activityTextToImageLoading

    private var model: GenerateTextToImageModel? = null

    private val viewModel by viewModels<TextToImageViewModel>()

    /**
     * A missing extra, or any error while reading it, yields an empty string.
     */
    private val modelName: String by lazy {
        runCatching { intent.getStringExtra("ARG_MODEL_NAME") ?: "" }.getOrDefault("")
    }

    private val categoryName: String? by lazy {
        runCatching { intent.getStringExtra("ARG_CATEGORY_INSPIRATION_NAME") }.getOrNull()
    }

    override fun initViews() {
        super.initViews()

        // Must run before the check below. When no model is found, no generation starts, but the
        // observers are still set up.
        readModelFromIntent()

        model?.let { model ->
            this@TextToImageLoadingActivity.viewModel.startGeneratePhoto(
                this@TextToImageLoadingActivity,
                model,
                modelName = modelName,
                source = categoryName,
            )
        }
        initObservers()
    }

    override fun initListeners() {
        super.initListeners()
        // Back presses are ignored while the image is being generated
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = Unit
            },
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Logged on every destroy, including the one that follows finish() after navigation.
        TtmEvents.logTtmGenerateLoading()
    }

    private fun readModelFromIntent() {
        // API 33 and above use the typed getParcelable overload, and older versions use the
        // deprecated untyped one.
        model = if (Build.VERSION.SDK_INT >= 33) {
            intent?.extras?.getParcelable("ARG_MODEL_TEXT_TO_IMAGE", GenerateTextToImageModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.extras?.getParcelable("ARG_MODEL_TEXT_TO_IMAGE")
        }
    }

    private fun initObservers() {
        lifecycleScope.launch {
            viewModel.isGenerating
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collectLatest { isReady ->
                    if (isReady) {
                        navigateToResult(viewModel.imagePath, viewModel.watermarkImagePath, model)
                    }
                }
        }
    }

    private fun navigateToResult(
        resultPath: String?,
        watermarkPath: String?,
        model: GenerateTextToImageModel?,
    ) {
        val intent = Intent(this, UsTextToImageResultActivity::class.java)
        val bundle = bundleOf()
        // The paths are added only when present, so the result screen finds the key absent rather
        // than holding null.
        if (resultPath != null) {
            bundle.putString("TEXT_TO_IMG_RESULT_PATH", resultPath)
        }
        if (watermarkPath != null) {
            bundle.putString("TEXT_TO_IMG_RESULT_PATH_WATERMARK", watermarkPath)
        }
        // The original inputs are passed on under the same keys this activity read them from.
        bundle.putParcelable("ARG_MODEL_TEXT_TO_IMAGE", model)
        bundle.putString("ARG_MODEL_NAME", modelName)
        bundle.putString("ARG_CATEGORY_INSPIRATION_NAME", categoryName)
        intent.putExtras(bundle)
        startActivity(intent)
        // Closes the loading screen, so going back from the result does not return to it.
        finish()
    }
}
