/*
 * Lets the user pick an expansion ratio and a prompt for an image shown in an outpaint view, then
 * launches the generating screen with each side's scale, the prompt, the image path and the ratio.
 * The view model supplies the ratios, the selection and an observed origin bitmap. Generate checks
 * the network first, and in the US region applies a premium and usage-limit gate that can lead to
 * the subscription flow. A global-layout listener dismisses the prompt dialog when the keyboard
 * closes.
 */
package com.elrino.artimindchatbox.classes.main.synevan.ui.expand

import ratio.RatioAdapter
import app.analytics.OutpaintEvents
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import app.billing.PremiumManager
import app.databinding.OutPaintBinding
import com.elrino.artimindchatbox.classes.main.synevan.ui.generating.SyneVanGeneratingActivity
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.ViewAnimations.fadeInOutText
import base.BaseActivity
import app.model2.SyneVanScaleRatioSide
import app.countdown.ActivityNavigator
import app.di.LayoutIds as OutPaintLayoutIds
import permission.PermissionChecker
import app.ui.UpgradeDialog
import app.dialog3.PromptInputDialog
import app.model.ExpandRatio
import app.di.StringRes as StringIds

class ExpandActivity(private val layoutId: Int = OutPaintLayoutIds.expand) : BaseActivity<OutPaintBinding>() {

    private val viewModel: ExpandViewModel by viewModels { ExpandViewModel.VIEW_MODEL_INITIALIZER }
    /**
     * Kept so the keyboard listener can dismiss the most recently opened prompt dialog; each
     * prompt click replaces it.
     */
    private var promptDialog: PromptInputDialog? = null
    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the result API requires. On return it opens the generating screen only if the user is now
     * premium.
     */
    private val upgradeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onSubscriptionResult(it)
        }
    /**
     * Used by openGeneratingScreen; a RESULT_OK return only fades the title text.
     */
    private val generatingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onUpgradeResult(it)
        }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initData() {
        OutpaintEvents.trackPregenView()
    }

    override fun initListeners() {
        super.initListeners()

        // System back and the image view's click both end up here and finish the activity.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
        binding.imageView.setOnClickListener(::onBackClick)

        observeOriginBitmap()

        binding.generateRatioLayout.promptText.setOnClickListener(::onPromptClick)
        binding.generateRatioLayout.generateButton.setOnClickListener(::onGenerateClick)

    }


    override fun initViews() {
        super.initViews()

        this.setImmersiveMode(true)

        viewModel.getExtra(this)

        val ratioRecycler = binding.generateRatioLayout.ratioList

        val ratioAdapter = RatioAdapter()

        // The first ratio is selected by default; first() throws if getRatios is empty. The
        // outpaint view's ratio is set only on a later click, not here.
        viewModel.updateRatio(viewModel.getRatios().first())

        ratioAdapter.submitRatios(viewModel.getRatios())

        ratioAdapter.setOnRatioClickListener(::onRatioSelected)


        ratioRecycler.adapter = ratioAdapter


        addKeyboardListener(::onKeyboardVisibilityChanged)
    }

    /**
     * Watches layout passes of the content view's first child and calls the callback only when the
     * keyboard state flips.
     */
    private fun addKeyboardListener(onKeyboardVisibilityChanged: (Boolean) -> Unit) {
        val decorView = findViewById<View>(android.R.id.content) as ViewGroup
        val visibleChild = decorView.getChildAt(0)
        visibleChild.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            private val keyboardThresholdDp = 100 + 48
            private val visibleFrame = Rect()
            private val baseThresholdDp = 100
            private var keyboardOpen = false
            override fun onGlobalLayout() {
                val displayMetrics = visibleChild.resources.displayMetrics
                // 148 dp converted to pixels for the screen density; at density 2.0 that is 296
                // px.
                val threshold = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    keyboardThresholdDp.toFloat(), displayMetrics
                )
                    .toInt()

                visibleChild.getWindowVisibleDisplayFrame(visibleFrame)
                val windowHeight = visibleChild.rootView.height
                // The keyboard counts as open once the visible frame shrinks by at least the threshold
                val heightDiff = windowHeight - (visibleFrame.bottom - visibleFrame.top)
                // Example: root height 2000 px and a visible frame of 1400 px give a difference of
                // 600 px, at least 296 px, so open.
                val isOpen = heightDiff >= threshold
                // Layouts that leave the state unchanged return early, so the callback sees only
                // transitions.
                if (isOpen == keyboardOpen) {
                    Log.i("Keyboard state", "Ignoring global layout change...")
                    return
                }
                keyboardOpen = isOpen

                onKeyboardVisibilityChanged(isOpen)
            }
        })
    }

    private fun onPromptClick(ignoredView: View) {
        // The dialog starts with the current prompt text, and a confirmed prompt is written back
        // into the field.
        PromptInputDialog(this).apply {
            setPrompt(binding.generateRatioLayout.promptText.text.toString())
            setResultListener(::onPromptConfirmed)
            show()
        }.also {
            this.promptDialog = it
        }
    }

    private fun onPromptConfirmed(prompt: String) {
        binding.generateRatioLayout.promptText.setText(prompt)
    }

    private fun onGenerateClick(ignoredView: View) {
        val selectedRatio = viewModel.selectedRatio
        // Tracked before any checks, with an empty name when no ratio is selected.
        OutpaintEvents.trackPregenGenerateClick(selectedRatio?.displayName.orEmpty())

        if (PermissionChecker.hasNetwork(this)) {
            // Only the US region goes through the premium and limit gate; other regions go
            // straight to startGenerateWhenReady.
            if (AppPreferences.instance.isUsRegion) {
                checkPremiumAndGenerate()
            } else {
                startGenerateWhenReady()
            }
        } else {
            // Without network nothing launches; a failure message fades in on the title text.
            fadeInOutText(
                binding.titleText,
                this,
                getString(StringIds.generateFailedMessage)
            )
        }
    }

    private fun onBackClick(ignoredView: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onRatioSelected(it: ExpandRatio) {
        viewModel.updateRatio(it)
        // The view model's selection feeds the launch extras, while the outpaint view is updated
        // by display name.
        binding.outPaintView.setRatio(it.displayName)
    }

    private fun onKeyboardVisibilityChanged(it: Boolean) {
        Log.d("Keyboard", "setKeyboardVisibilityListener: ${it}")

        // Opening the keyboard changes nothing; a close dismisses the prompt dialog if it is still
        // showing.
        if (it)
            return

        promptDialog?.takeIf { it.isShowing }?.dismiss()
    }

    private fun showOutOfTimesPopup() {
        // Shows the stored US outpaint limit; upgrading opens the subscription flow and the later
        // option does nothing.
        UpgradeDialog.newInstance(
            maxTimeGen = AppPreferences.instance.getGenerateTimeOutpaintUs(),
            onUpgradePlan = ::openSubScreen,
            onMayBeLater = {}
        ).show(supportFragmentManager, "OutOfTimesGenPopup")
    }

    private fun onSubscriptionResult(activityResult: ActivityResult) {
        if (PremiumManager.getInstance().isPremium()) {
            openGeneratingScreen()
        }
    }

    private fun onUpgradeResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            fadeInOutText(binding.titleText, this)
        }
    }

    /**
     * Premium users open the generating screen directly; others reach the same call posted through
     * runOnUiThread.
     */
    private fun startGenerateWhenReady() {
        if (PremiumManager.getInstance().isPremium()) {
            openGeneratingScreen()
        } else {
            runOnUiThread(::runStartGenerate)
        }
    }


    private fun runStartGenerate() {
        openGeneratingScreen()
    }


    /**
     * Premium users always generate; others generate only while the outpaint limit is not reached,
     * otherwise the popup view is tracked and the upgrade dialog shows.
     */
    private fun checkPremiumAndGenerate() {
        if (PremiumManager.getInstance().isPremium()) {
            openGeneratingScreen()
        } else if (AppPreferences.instance.isOutpaintLimitReached) {
            OutpaintEvents.trackLimitPopupView()
            showOutOfTimesPopup()
        } else {
            openGeneratingScreen()
        }
    }


    private fun observeOriginBitmap() {
        viewModel.bitmapLiveData.observe(this, ::onOriginBitmapChanged)
    }

    private fun onOriginBitmapChanged(value: Bitmap?) {
        value?.let {
            binding.outPaintView.setOriginBitmap(it)
        }
    }

    private fun openGeneratingScreen() {

        // Surrounding whitespace is trimmed; an empty prompt is still sent.
        val userInputPrompt = binding.generateRatioLayout.promptText.text.trim().toString()

        // Reads the outpaint view's four side scales at the moment generate runs.
        val scaleValue = binding.outPaintView.run {
            SyneVanScaleRatioSide(
                leftScale,
                rightScale,
                topScale,
                bottomScale,
            )
        }


        // Ratio name, width and height become null extras when no ratio is selected.
        val bundle = bundleOf(
            "ARG_SCALE_VALUE" to scaleValue,
            "ARG_PHOTO_PROMPT" to userInputPrompt,
            "ARG_PHOTO_PATH_ORIGIN" to viewModel.imagePath,
            "ARG_RATION_DISPLAY_NAME" to viewModel.selectedRatio?.displayName,
            "ratioWidth" to viewModel.selectedRatio?.size?.width,
            "ratioHeight" to viewModel.selectedRatio?.size?.height
        )

        val intent = Intent(this, SyneVanGeneratingActivity::class.java).apply {
            putExtras(bundle)
        }
        generatingLauncher.launch(intent)
    }

    private fun openSubScreen() {
        // The intent carries a source tag for this button; its result returns to
        // onSubscriptionResult.
        val intent = ActivityNavigator.getInstance().createSubscriptionFlowIntent(
            this,
            "outpaint_generate_btn_upgrade_plan"
        )
        upgradeLauncher.launch(intent)
    }

    override fun onResume() {
        super.onResume()
    }
}
