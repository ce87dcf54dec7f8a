/*
 * Shows a loading screen while a photo is generated from a source image, a prompt and side-scale
 * values taken from the launching intent's extras. initData reads those extras, then asks the view
 * model to generate. The view model reports back through two callbacks, and each one switches to
 * the UI thread. On success, the original extras plus the generated file's path are sent on to
 * SyneVanResultActivity and this screen finishes. On failure, it finishes with RESULT_OK.
 */
package com.elrino.artimindchatbox.classes.main.synevan.ui.generating

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import app.analytics.TtmEvents
import app.di.LayoutIds
import app.model2.SyneVanScaleRatioSide
import base.BaseActivity
import app.ui.binding.LottieTextBinding
import com.elrino.artimindchatbox.classes.main.synevan.ui.result.SyneVanResultActivity
import java.io.File

class SyneVanGeneratingActivity : BaseActivity<LottieTextBinding>() {
    private val viewModel: SyneVanGeneratingViewModel by viewModels { SyneVanGeneratingViewModel.getInitializer() }
    private lateinit var scaleRatioSide: SyneVanScaleRatioSide
    private lateinit var prompt: String
    private  lateinit var ratioWidth: String
    private  lateinit var ratioHeight: String

    private lateinit var pathPhotoOriginal: String ;

    override fun getLayoutId(): Int = LayoutIds.activitySyneVanGenerating

    override fun initData() {
        super.initData()
        // Order matters: startGeneration reads the lateinit fields set here, and reading one
        // before it is set throws UninitializedPropertyAccessException.
        loadArguments()
        startGeneration()
    }

    private fun loadArguments() {
        intent.extras?.apply {
            // The typed getParcelable overload exists only from API 33, so older devices use the
            // untyped call. A missing value falls back to a default SyneVanScaleRatioSide.
            scaleRatioSide = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("ARG_SCALE_VALUE", SyneVanScaleRatioSide::class.java)
            }else {
                getParcelable<SyneVanScaleRatioSide>("ARG_SCALE_VALUE")
            } ?: SyneVanScaleRatioSide()
            // Missing string extras become empty strings instead of leaving the fields unset.
            prompt = getString("ARG_PHOTO_PROMPT", "")
            ratioWidth = getString("ratioWidth","")
            ratioHeight = getString("ratioHeight","")
            pathPhotoOriginal = getString("ARG_PHOTO_PATH_ORIGIN", "")

        }
    }

    override fun initViews() {
        super.initViews()
        // An enabled callback with an empty body consumes every back press, so the user cannot
        // leave while generation runs.
        onBackPressedDispatcher.addCallback( object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Do nothing
            }
        })
    }

    override fun initListeners() {
        setImmersiveMode(true)
        TtmEvents.logTtmGenerateLoading()
    }

    // generate photo
    private fun startGeneration() {
        viewModel.generatePhoto(
            this, pathPhotoOriginal,scaleRatioSide, prompt,
            onSuccess = ::onPhotoGenerated,
            onFail = ::onGenerationFailed
        )
    }

    private fun onPhotoGenerated(photo: File) {
        // runOnUiThread runs the block at once if already on the main thread and otherwise posts
        // it, so navigation happens on the UI thread whatever thread the callback arrives on.
        this@SyneVanGeneratingActivity.runOnUiThread {
            openResultScreen(photo)
        }
    }

    private fun onGenerationFailed() {
        this@SyneVanGeneratingActivity.runOnUiThread {
            finishWithResult()
        }
    }

    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun openResultScreen(photo: File) {
        // With no extras, this returns without opening the result screen or finishing.
        val args = intent.extras ?: return
        args.putString("ARG_PHOTO_GENERATED", photo.absolutePath)
        // This local intent shadows Activity.intent; the extras come from the launching intent,
        // including prompt and photo path, plus the generated path.
        val intent = Intent(this, SyneVanResultActivity::class.java)
        intent.putExtras(args)
        startActivity(intent)
        finish()
    }
}
