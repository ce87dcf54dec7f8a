package com.elrino.artimindchatbox.classes.main.enhance.loading

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.TypefaceSpan
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.di.FontIds
import app.di.IdsMain
import app.di.LayoutIds
import app.ui.binding.ToolbarContainerBinding
import com.elrino.artimindchatbox.classes.main.enhance.result.EnhanceResultActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EnhanceLoadingActivity(
) : EnhanceLoadingBaseActivity<ToolbarContainerBinding>() {
    private val viewModel: EnhanceLoadingViewModel by viewModels()

    companion object {
        /**
         * Creates an intent to launch EnhanceLoadingActivity with the specified parameters.
         *
         * @param from Context from which to launch the activity
         * @param path Path to the image file to enhance
         * @param ratio Aspect ratio for the result
         * @return Intent configured for EnhanceLoadingActivity
         */
        fun createIntent(from: Context, path: String, ratio: String): Intent {
            // These extra keys must stay in step with the code that reads them back from this
            // intent.
            val intent = Intent(from, EnhanceLoadingActivity::class.java)
            val extras = bundleOf(
                "enhance_original_path" to path,
                "enhance_result_ratio" to ratio
            )
            intent.putExtras(extras)
            return intent
        }

        /**
         * Launches the EnhanceLoadingActivity with the specified parameters.
         *
         * @param from Context from which to launch the activity
         * @param path Path to the image file to enhance
         * @param ratio Aspect ratio for the result
         */
        fun start(from: Context, path: String, ratio: String) {
            from.startActivity(createIntent(from, path, ratio))
        }

    }

    override fun getLayoutId(): Int = LayoutIds.activityEnhanceLoading

    override fun initData() {
        super.initData()
        // Extras are read before enhancement starts so the job sees the path and ratio.
        setImmersiveMode(true)
        // Read input parameters from the launching intent
        viewModel.readIntentExtras(intent)
        // Start the enhancement process
        viewModel.enhanceImage()
    }

    override fun initViews() {
        super.initViews()
        // Start observing the result
        lifecycleScope.launch {
            // Collects only while resumed, so navigation and finish never run in the background.
            // collectLatest cancels an older handler when a newer path arrives.
            viewModel.pathState.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED).collectLatest { value ->
                if (viewModel.navigated) {
                    setResult(Activity.RESULT_OK, Intent().putExtra("LOST_CONNECTION", 1000))
                    finish()
                } else {
                    openResult(value)
                }
            }
        }
        // Disable back button during processing
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Do nothing - back button disabled during enhancement
            }
        })
    }

    /**
     * Navigates to the enhancement result screen with the enhanced image path.
     * Creates and launches the EnhanceResultActivity with all necessary parameters.
     *
     * @param path Path to the enhanced image file
     */
    private fun openResult(path: String?) {
        // A null original path is passed on as an empty string. Finishing keeps the loading screen
        // off the back stack.
        EnhanceResultActivity.start(this, viewModel.originalPath.orEmpty(), path, viewModel.resultRatio)
        finish()
    }

    override fun initListeners() {
        super.initListeners()
        // Title text rendered in the custom font
        binding.actionBar.titleText.apply {
            text = SpannableStringBuilder().apply {
                val customFont = Typeface.create(ResourcesCompat.getFont(this@EnhanceLoadingActivity, FontIds.titleFont), Typeface.NORMAL)
                val fontSpan = TypefaceSpan(customFont ?: Typeface.DEFAULT)
                // This is zero on the fresh builder, so the span covers exactly the appended
                // title.
                val start = length
                append(getString(IdsMain.enhanceLoadingTitle))
                setSpan(fontSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }.let {
                // Freezes the builder into an immutable copy for the TextView.
                SpannedString(it)
            }
        }
    }
}
