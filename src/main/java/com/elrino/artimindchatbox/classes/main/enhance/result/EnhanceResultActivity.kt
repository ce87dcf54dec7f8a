/*
 * Shows an enhanced photo beside its original and handles what the user does next: save, download
 * in higher quality, regenerate, report, or leave. Setup runs through the base class hooks.
 * initData loads the intent into ResultEnhanceViewModel and counts the enhancement, initViews sets
 * visibility and back handling, and initListeners wires the clicks. Most decisions read three
 * pieces of state: premium status from PremiumManager, the region and reward flags from
 * AppPreferences, and whether the view model's result path is blank. Saves go through the view
 * model, whose returned Uri is passed on to the save-success screen.
 */
package com.elrino.artimindchatbox.classes.main.enhance.result

import app.analytics.EnhanceEvents
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.billing.PremiumManager
import com.elrino.artimindchatbox.classes.main.enhance.loading.EnhanceLoadingActivity
import com.elrino.artimindchatbox.classes.main.enhance.savesuccess.EnhanceSaveSuccessfullyActivity
import com.elrino.artimindchatbox.utils.AdCache
import com.elrino.artimindchatbox.utils.AppPreferences
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.EnhanceSliderBinding
import app.ui.dialog.LoadingDialog
import app.bitmap.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.countdown.ActivityNavigator
import ui.report.EmailReporter
import app.di.LayoutIds
import app.di.StringRes

/**
 * The layout id is a constructor parameter with a default, so a no-argument instantiation still
 * uses the enhance result layout. The shown code launches its coroutines on lifecycleScope.
 */
@AndroidEntryPoint
class EnhanceResultActivity(@param:LayoutRes private val layoutResId: Int = LayoutIds.activity_enhance_result) :
    EnhanceResultHiltBaseActivity<EnhanceSliderBinding>(), CoroutineScope by MainScope() {

    private val viewModel: ResultEnhanceViewModel by viewModels()
    /**
     * The callback ignores the returned ActivityResult. Whatever the purchase flow answers, the
     * download controls are refreshed, and if the user is now premium the download save starts at
     * once.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        updateDownloadUi()
        if (isPremiumUser()) {
            saveEnhanceImageToLocal(isDownload = true)
        }
    }
    /**
     * Lazy, so the reporter is built on the first report tap, when the activity already exists.
     */
    private val emailReporter by lazy { EmailReporter(this, this) }

    override fun getLayoutId(): Int = layoutResId

    override fun initData() {
        super.initData()
        setLightStatusBars(true)
        // The intent is loaded before the counter check because that check reads the result path.
        viewModel.loadFromIntent(intent)
        // Each initData call with a non-blank result path adds one to the stored count, for
        // example 4 becomes 5.
        incrementEnhanceTimes()
    }

    override fun initListeners() {
        super.initListeners()
        // Each emission is a pair destructured into original and enhanced bitmaps for the slider.
        // The load is started by setupSlider through loadImageAsync.
        viewModel.resultBitmaps.observe(this) { (original, enhanced) ->
            binding.sliderView.setImages(original, enhanced)
        }

        // Premium users save straight away in download mode. Other users go to a purchase flow,
        // and resultLauncher resumes the save if they come back premium.
        binding.topLayout.setOnClickListener {
            EnhanceEvents.trackDownloadQualityClick()
            if (isPremiumUser()) {
                saveEnhanceImageToLocal(isDownload = true)
            } else {
                openDownloadHd()
            }
        }

        // The standard save uses isDownload = false. updateDownloadUi shows this control only to
        // non-premium users.
        binding.bottomLayout.setOnClickListener {
            saveEnhanceImageToLocal(isDownload = false)
        }

        binding.imageOne.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.includedLayout.contentLayout.setOnClickListener {
            lifecycleScope.launch {
                EnhanceEvents.trackGenerateClick()
                if (!isPremiumUser()) {
                    val prefs = AppPreferences.getInstance()
                    // The US condition is checked first. If neither flag matches the region, no ad
                    // is shown and the flow goes straight to regeneration.
                    when {
                        prefs.getShowEnhanceGenRewardUs() && prefs.isUsRegion -> {
                            AdCache.getInstance().showAd(
                                this@EnhanceResultActivity,
                                "YOUR_ENHANCE_REGEN_US_AD_UNIT_ID"
                            )
                        }

                        prefs.getShowEnhanceGenRewardIndia() && !prefs.isUsRegion -> {
                            AdCache.getInstance().showAd(
                                this@EnhanceResultActivity,
                                "YOUR_ENHANCE_REGEN_INDIA_AD_UNIT_ID"
                            )
                        }
                    }
                }
                // The loading screen is restarted with the same original path and ratio. Finishing
                // here means back from the new result does not return to this one.
                EnhanceLoadingActivity.start(
                    this@EnhanceResultActivity,
                    viewModel.originalPath,
                    viewModel.resultRatio
                )
                finish()
            }
        }

        // This is the ungated regen path. It is shown exactly when the gated one is hidden and
        // runs the same restart without any ad.
        binding.includedLayout.actionButton.setOnClickListener {
            EnhanceEvents.trackGenerateClick()
            EnhanceLoadingActivity.start(
                this,
                viewModel.originalPath,
                viewModel.resultRatio
            )
            finish()
        }

        // The report carries the original photo path and a subject made of the app name plus " -
        // Enhance".
        binding.imageFour.setOnClickListener {
            emailReporter.sendReport(
                this,
                "support@mail.example",
                viewModel.originalPath,
                getString(StringRes.app_name) + " - Enhance",
            )
        }
    }

    override fun initViews() {
        super.initViews()
        EnhanceEvents.trackResultView()
        updateActionVisibility()
        updateDownloadUi()
        setupSlider()
        updateDownloadLabel()
        // The callback is created enabled, so both system back and the imageOne click, which
        // dispatches back, go through showResultDialogOrFinish.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showResultDialogOrFinish()
            }
        })
    }

    private fun isPremiumUser(): Boolean {
        return PremiumManager.getInstance().isPremium
    }

    private fun isUsUser(): Boolean {
        return AppPreferences.getInstance().isUsRegion
    }

    /**
     * The region picks the flag: non-US users read isRewardDownloadEnhanceIn and US users read
     * isRewardDownloadEnhanceUs.
     */
    private fun isRewardIconVisible(): Boolean {
        val prefs = AppPreferences.getInstance()
        return if (!isUsUser()) {
            prefs.isRewardDownloadEnhanceIn()
        } else {
            prefs.isRewardDownloadEnhanceUs()
        }
    }

    /**
     * This uses the same region split for the regen reward flags. It feeds isGenVisible in
     * updateActionVisibility.
     */
    private fun isRegenAvailable(): Boolean {
        val prefs = AppPreferences.getInstance()
        return if (!isUsUser()) {
            prefs.getShowEnhanceGenRewardIndia()
        } else {
            prefs.getShowEnhanceGenRewardUs()
        }
    }

    private fun incrementEnhanceTimes() {
        // The counter only grows when the screen opens with an enhanced result; without one
        // nothing was enhanced.
        if (viewModel.isResultPathBlank()) return
        val prefs = AppPreferences.getInstance()
        prefs.setEnhanceTimesCount(prefs.getEnhanceTimesCount() + 1)
    }

    /**
     * Both flows carry the same source tag, and only the region decides which flow opens.
     * Launching through resultLauncher makes the return refresh the UI.
     */
    private fun openDownloadHd() {
        val intent = if (isUsUser()) {
            ActivityNavigator.getInstance().createConvertFlowIntent(this, "enhance_result_btn_download_hd")
        } else {
            ActivityNavigator.getInstance().createSubscriptionFlowIntent(this, "enhance_result_btn_download_hd")
        }
        resultLauncher.launch(intent)
    }

    /**
     * The loading dialog is shown before the suspending save and dismissed after either outcome.
     * markDownloadRequested runs even when the Uri is null, so after any save attempt back
     * finishes without the leave dialog.
     */
    private fun saveEnhanceImageToLocal(isDownload: Boolean) {
        lifecycleScope.launch {
            val loadingDlg = LoadingDialog(
                this@EnhanceResultActivity,
                getString(StringRes.saving),
            )
            loadingDlg.show()
            val fileUri = viewModel.saveEnhanceImageToLocal(isDownload)
            viewModel.markDownloadRequested()
            if (fileUri == null) {
                this@EnhanceResultActivity.showToast(StringRes.save_failed)
            } else {
                EnhanceSaveSuccessfullyActivity.start(
                    this@EnhanceResultActivity,
                    fileUri.toString(),
                    viewModel.resultRatio
                )
            }
            loadingDlg.dismiss()
        }
    }

    /**
     * Premium users return early, and these views keep whatever state was set before. US users
     * always get the standard label. Non-US users get the reward label only when the reward icon
     * is visible, so a non-US user with the flag off sees no icon and the standard text.
     */
    private fun updateDownloadLabel() {
        if (isPremiumUser()) return
        binding.imageThree.visibility =
            if (isRewardIconVisible()) View.VISIBLE else View.GONE
        binding.labelThree.text = if (isUsUser()) {
            getString(StringRes.download_standard)
        } else {
            if (isRewardIconVisible()) {
                getString(StringRes.download_standard_reward)
            } else {
                getString(StringRes.download_standard)
            }
        }
    }

    private fun setupSlider() {
        // Without a result path the slider is hidden, so no bitmaps are loaded.
        if (viewModel.isResultPathBlank()) return
        binding.sliderView.setRatio(viewModel.resultRatio)
        viewModel.loadImageAsync(this)
    }

    private fun updateActionVisibility() {
        val prefs = AppPreferences.getInstance()
        val isResultPathBlank = viewModel.isResultPathBlank()
        // There are two modes. With a result path the slider and download controls show; without
        // one, only the included regen layout shows.
        val isOriginalVisible = !isResultPathBlank
        binding.imageFour.visibility = if (isOriginalVisible) View.VISIBLE else View.GONE
        binding.bottomLayout.visibility = if (isOriginalVisible) View.VISIBLE else View.GONE
        binding.topLayout.visibility = if (isOriginalVisible) View.VISIBLE else View.GONE
        binding.sliderView.visibility = if (isOriginalVisible) View.VISIBLE else View.GONE
        binding.includedLayout.root.visibility = if (isResultPathBlank) View.VISIBLE else View.GONE

        // For example, a non-premium user with the regen flag on sees the gated content layout,
        // while a premium user sees only the action button.
        val isGenVisible = !isPremiumUser() && isRegenAvailable()
        binding.includedLayout.contentLayout.visibility =
            if (isGenVisible) View.VISIBLE else View.GONE
        // The plain regen button is the inverse of the gated button, so exactly one regen control is visible.
        binding.includedLayout.actionButton.visibility =
            if (isGenVisible) View.GONE else View.VISIBLE

        // This resolves to the same value as isGenVisible, because isRegenAvailable selects the
        // same flag by region. The ad icon therefore appears exactly when the gated regen control
        // does.
        val shouldShowAd = !isPremiumUser() && (
                (prefs.getShowEnhanceGenRewardUs() && prefs.isUsRegion) ||
                        (prefs.getShowEnhanceGenRewardIndia() && !prefs.isUsRegion)
                )
        binding.includedLayout.iconView.visibility =
            if (shouldShowAd) View.VISIBLE else View.GONE
    }

    private fun showResultDialogOrFinish() {
        // The leave dialog only appears while nothing has been saved and a result path was given.
        // Otherwise back finishes at once.
        if (!viewModel.isDownloadRequested() && !viewModel.isResultPathBlank()) {
            // Non-US users get EnhanceResultDialog, whose positive button runs a standard save. US
            // users get ConfirmDialog, where only the negative button is wired. Each branch
            // returns so the final finish does not run while a dialog is open.
            if (!isUsUser()) {
                EnhanceResultDialog()
                    .withLayoutResId(LayoutIds.dialog_enhance_result)
                    .withShowAdNative(false)
                    .withShowRewardIcon(isRewardIconVisible())
                    .withPreloadAds(true)
                    .withPositiveButtonClick {
                        saveEnhanceImageToLocal(isDownload = false)
                    }
                    .withNegativeButtonClick {
                        finish()
                    }
                    .showDialog(supportFragmentManager)
                return
            } else {
                ConfirmDialog()
                    .withNegativeButtonClick {
                        finish()
                    }
                    .showDialog(supportFragmentManager)
                return
            }
        }
        finish()
    }

    /**
     * This runs after updateActionVisibility in initViews, so its premium rule sets bottomLayout's
     * final visibility. It runs again from resultLauncher after a purchase flow returns.
     */
    private fun updateDownloadUi() {
        val isPremium = isPremiumUser()
        binding.bottomLayout.visibility =
            if (!isPremium) View.VISIBLE else View.GONE
        binding.imageThree.visibility =
            if (!isPremium && isRewardIconVisible()) View.VISIBLE else View.GONE
        binding.labelTwo.setText(
            if (isPremium) {
                StringRes.download_premium
            } else {
                StringRes.download_basic
            }
        )
    }

    companion object {
        /**
         * pathPhotoResult may be null and is still stored under its key.
         */
        fun start(from: Activity, pathPhotoOrigin: String, pathPhotoResult: String?, ratio: String) {
            from.startActivity(createIntent(from, pathPhotoOrigin, pathPhotoResult, ratio))
        }

        private fun createIntent(
            from: Activity,
            pathPhoto: String,
            pathPhotoResult: String?,
            ratio: String
        ): Intent {
            // The three values are packed into one Bundle and merged into the intent's extras.
            return Intent(from, EnhanceResultActivity::class.java).apply {
                val extras =
                    bundleOf(
                        "enhance_original_path" to pathPhoto,
                        "enhance_result_path" to pathPhotoResult,
                        "enhance_result_ratio" to ratio
                    )
                putExtras(extras)
            }
        }
    }
}
