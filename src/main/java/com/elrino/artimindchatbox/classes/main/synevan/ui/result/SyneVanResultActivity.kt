/*
 * Shows the result of an outpaint generation, lets the user save, share, report or regenerate it,
 * and routes non-premium users to purchase or ad dialogs. initViews reads the intent extras into
 * SyneVanResultViewModel, draws the screen from them, starts collecting regenerate results and
 * wires the clicks. Premium state, shouldShowAds and preference flags together decide which
 * download buttons, watermark controls and dialogs appear. pendingDownload carries a
 * quality-download request across a purchase screen, so the save can finish once the user returns
 * as premium.
 */
package com.elrino.artimindchatbox.classes.main.synevan.ui.result

import app.analytics.OutpaintEvents
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import app.billing.PremiumManager
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.synevan.ui.save.SyneVanSaveSuccessActivity
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.R as CommonR
import app.databinding.HomeScreenBinding
import app.dialog3.AnimatedMessageDialog
import app.dialog3.ConfirmDialog
import app.dialog3.NativeAdDialog
import app.dialog3.ProgressDialogFragment
import app.crop3.hide
import app.crop3.show
import app.media.ShareUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.model2.SyneVanScaleRatioSide
import app.countdown.ActivityNavigator
import ui.report.EmailReporter

class SyneVanResultActivity() : BaseActivity<HomeScreenBinding>() {

    private val viewModel: SyneVanResultViewModel by viewModels {
        SyneVanResultViewModel.viewModelInitializer
    }

    private val watermarkDialog: NativeAdDialog by lazy { createWatermarkDialog() }

    private val saveDialog: NativeAdDialog by lazy { createSaveDialog() }

    /**
     * Registered as a field because an activity-result launcher must be registered before the
     * activity is started. When the purchase screen returns, a now-premium user gets a watermark
     * refresh, which also runs a pending save. The flag is then cleared so a later refresh cannot
     * save a second time.
     */
    private val intentLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (viewModel.isPremiumUser()) {
                refreshWatermark()
            }
            pendingDownload = false
        }

    private val shareHelper: EmailReporter by lazy {
        EmailReporter(this@SyneVanResultActivity, this@SyneVanResultActivity)
    }

    /**
     * A new dialog replaces this reference on each showLoading call, so dismissLoading only closes
     * the most recent one.
     */
    private var loadingDialog: AnimatedMessageDialog? = null
    private var exitDialog: ConfirmDialog? = null
    private var dialogFragment: ProgressDialogFragment? = null
    /**
     * Set by handleSaveResult; onSaveClicked reads it to decide whether leaving the screen needs a
     * prompt first.
     */
    private var saved = false

    /**
     * Set when a non-premium user taps the quality download and is sent to purchase; read by
     * refreshWatermark.
     */
    private var pendingDownload = false

    override fun getLayoutId(): Int = R.layout.home_screen

    override fun initData() {
        OutpaintEvents.trackResultView()
    }

    override fun initViews() {
        super.initViews()
        setImmersiveMode(true)
        readIntentExtras()
        updateUi()
        observeState()
        setupListeners()
    }

    override fun onResume() {
        super.onResume()
        refreshWatermark()
    }

    /**
     * Relies on readIntentExtras having filled the view model first, which initViews guarantees by
     * calling it just before. The !! assumes that a non-empty origin path is also non-null.
     */
    private fun updateUi() {
        val isGroupVisible = !viewModel.isOriginPathEmpty()
        val b = binding
        // The prompt row shows only when both the image path and the prompt text exist.
        b.groupOne.isVisible = isGroupVisible && viewModel.getOutputPath().isNotEmpty()
        b.textFive.text = viewModel.getOutputPath()
        // This state lasts only until onResume, where refreshWatermark sets groupTwo again from
        // premium status.
        b.groupTwo.isVisible = !viewModel.canRegenerate()
        b.imageOne.isVisible = isGroupVisible
        applyImageConstraints(b.imageOne)
        if (isGroupVisible) {
            ShareUtils.loadImageInto(b.imageOne, viewModel.getOriginPath()!!)
        }
        updateDownloadStatus()
    }

    /**
     * The image's aspect ratio comes from the view model's sizeLabel, which must be in a form
     * ConstraintSet accepts, such as "3:4".
     */
    private fun applyImageConstraints(imageView: ImageView) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.panelLayout)
        constraintSet.setDimensionRatio(imageView.id, viewModel.sizeLabel)
        constraintSet.applyTo(binding.panelLayout)
    }

    /**
     * shouldShowAds picks between the two button layouts; both write textTwo and imageFour.
     */
    private fun updateDownloadStatus() {
        if (viewModel.shouldShowAds()) {
            updateDownloadButtons()
        } else {
            updateDownloadButtonsLegacy()
        }
    }

    private fun updateDownloadButtonsLegacy() {
        val isFreeUnlockEnable =
            !viewModel.isPremiumUser() && AppPreferences.instance.isRewardDownloadPhotoOutpaintUs()
        val b = binding
        // INVISIBLE hides the quality button but keeps its layout space.
        b.middleContainer.visibility = View.INVISIBLE
        if (viewModel.isPremiumUser()) {
            b.imageFour.isVisible = true
            b.imageFour.setImageResource(R.drawable.ic_hd_ro)
            b.textTwo.text = getString(R.string.download_hd)
        } else if (isFreeUnlockEnable) {
            b.textTwo.text = getString(R.string.unlock_hd)
            b.imageFour.show()
        } else {
            b.textTwo.text = getString(CommonR.string.upgrate_premium)
            b.imageFour.hide()
        }
    }

    /**
     * Example: for a premium user the reward flag is ignored, so the bottom button is hidden,
     * imageThree is shown, and textTwo still gets the upgrade text with imageFour hidden.
     */
    private fun updateDownloadButtons() {
        val isFreeUnlockEnable =
            !viewModel.isPremiumUser() && AppPreferences.instance.isRewardUnlockHdOutpaint()
        val b = binding
        if (viewModel.isPremiumUser()) {
            b.bottomContainer.isVisible = false
            b.imageThree.isVisible = true
        }
        if (isFreeUnlockEnable) {
            b.textTwo.text = getString(R.string.unlock_hd)
            b.imageFour.isVisible = true
        } else {
            b.textTwo.text = getString(CommonR.string.upgrate_premium)
            b.imageFour.isVisible = false
        }
        // The tint is applied on every call, whatever the premium state.
        b.bottomContainer.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                this@SyneVanResultActivity,
                R.color.color_f6f6f6
            )
        )
    }

    /**
     * Shows the failure text for 2000 ms on the main looper. The handler is not tied to the
     * lifecycle, so the hide still runs after the activity closes.
     */
    private fun showGenerateFailed() {
        binding.textSix.isVisible = true
        dismissFragment()
        Handler(Looper.getMainLooper()).postDelayed({
            binding.textSix.isVisible = false
        }, 2000L)
    }

    /**
     * distinctUntilChanged skips repeated equal results. flowWithLifecycle pauses collection while
     * the activity is below STARTED. Each emission waits 500 ms before closing the progress
     * dialog. A null result only closes the dialog and logs the view.
     */
    private fun observeState() {
        viewModel.regenerateStream
            .distinctUntilChanged()
            .flowWithLifecycle(lifecycle)
            .onEach {
                delay(500L)
                dismissFragment()
                if (it != null) {
                    shareHelper.resetState()
                    binding.imageFive.visibility = View.VISIBLE
                    binding.imageOne.visibility = View.VISIBLE
                    ShareUtils.loadImageInto(binding.imageOne, it.path)
                }
                // Logs a result view for each regenerate emission, on top of the one logged in
                // initData.
                OutpaintEvents.trackResultView()
            }.launchIn(lifecycleScope)
    }

    /**
     * Runs from onResume and from the purchase result. groupTwo follows premium status first, but
     * an unlocked result hides it either way.
     */
    private fun refreshWatermark() {
        binding.groupTwo.isVisible = !viewModel.isPremiumUser()
        updateDownloadStatus()
        // Completes a quality download that was started before the purchase screen.
        if (pendingDownload) {
            viewModel.getOriginPath()?.let {
                saveToGallery(it)
            }
        }
        if (viewModel.isUnlocked()) {
            binding.groupTwo.isVisible = false
        }
    }

    /**
     * The loading dialog is shown at once, and the download starts 500 ms later. Its fourth
     * argument is the same !canRegenerate value that decides groupTwo in updateUi. The callback
     * closes the loading dialog before reporting the result.
     */
    private fun saveToGallery(originPath: String) {
        showLoading()

        Handler(mainLooper).postDelayed({
            viewModel.download(
                this@SyneVanResultActivity,
                originPath,
                1024,
                !viewModel.canRegenerate(),
                R.drawable.ic_watermark,
                { success, uri ->
                    // Dismiss loading state
                    dismissLoading()

                    // Handle the save result
                    handleSaveResult(success, uri)
                },
                false
            )
        }, 500)
    }

    private fun showLoading() {
        loadingDialog = AnimatedMessageDialog(this@SyneVanResultActivity)
        loadingDialog?.show()
    }

    private fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * A missing uri counts as failure even if success is true. Only a real success opens the
     * success screen and stops the exit prompt.
     */
    private fun handleSaveResult(success: Boolean, uri: Uri?) {
        if (success && uri != null) {
            // Handle successful save
            saved = true
            ShareUtils.showToast(
                this@SyneVanResultActivity,
                R.string.toast_saved
            )
            openSaveSuccess(uri)
        } else {
            // Handle save failure
            saved = false
            ShareUtils.showToast(
                this@SyneVanResultActivity,
                R.string.failed
            )
        }
    }

    /**
     * Confirming closes the screen. Cancelling only closes the dialog.
     */
    private fun createExitDialog(): ConfirmDialog {
        val title = getString(CommonR.string.are_you_sure_to_exit)
        val onPositiveButtonClick = {
            popBackStack()
        }
        val onNegativeButtonClick = {
            // nothing
        }
        return ConfirmDialog(
            this,
            title,
            onPositiveButtonClick,
            onNegativeButtonClick,
        )
    }

    /**
     * Shown through showSaveDialog when leaving unsaved with ads off. The positive button saves
     * the photo, and the negative button closes the screen. The image shows only for non-premium
     * users with the reward-download flag on.
     */
    private fun createWatermarkDialog(): NativeAdDialog {
        val shouldShowImage =
            AppPreferences.instance.isRewardDownloadPhotoOutpaintUs() && !PremiumManager.getInstance().isPremium()
        return NativeAdDialog(
            context = this@SyneVanResultActivity,
            onPositiveButtonClick = {
                onSavePhoto()
            },
            onNegativeButtonClick = {
                popBackStack()
            },
            title = getString(R.string.want_save_without_watermark),
            message = getString(R.string.description_save_with_fewer_items),
            positiveText = getString(R.string.save_with_3d_ads),
            negativeText = getString(R.string.save_watermark),
            showImage = shouldShowImage,
            showCloseButton = true,
            adNativeId = "",
            lifecycleOwner = this@SyneVanResultActivity,
            autoDismiss = true
        )
    }

    /**
     * Shown through showWatermarkDialog from the remove-watermark action. Its positive button only
     * hides the close icon, and its image depends on the reward-watermark flag.
     */
    private fun createSaveDialog(): NativeAdDialog {
        val shouldShowImage =
            AppPreferences.instance.isRewardWatermarkOutpaintIn() && !PremiumManager.getInstance().isPremium()
        return NativeAdDialog(
            context = this@SyneVanResultActivity,
            onPositiveButtonClick = {
                binding.closeIcon.isVisible = false
            },
            onNegativeButtonClick = {
                // nothing
            },
            showImage = shouldShowImage,
            showCloseButton = true,
            adNativeId = "",
            lifecycleOwner = this@SyneVanResultActivity
        )
    }

    /**
     * Checking isAdded first means no dismiss is called on a fragment that isn't currently
     * attached.
     */
    private fun dismissFragment() {
        if (dialogFragment?.isAdded == true) {
            dialogFragment?.dismiss()
        }
    }

    private fun setupListeners() {
        // The selected state is what lets marquee ellipsizing scroll, when the layout uses it.
        binding.textOne.isSelected = true
        binding.textTwo.isSelected = true
        // System back and the back icon go through the same onSaveClicked check.
        onBackPressedDispatcher.addCallback(object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onSaveClicked()
            }
        })
        binding.imageSeven.setOnClickListener {
            copyPrompt()
        }
        binding.backIcon.setOnClickListener {
            onSaveClicked()
        }
        binding.textFive.setOnClickListener {
            copyPrompt()
        }
        binding.closeIcon.setOnClickListener {
            onRemoveWatermarkAction()
        }
        binding.textFour.setOnClickListener {
            onRemoveWatermarkAction()
        }
        binding.imageSix.setOnClickListener {
            this.logRatioName()
            this.requestWatermarkRemoval()
        }
        // The standard download saves right away with no premium check.
        binding.bottomContainer.setOnClickListener {
            OutpaintEvents.trackResultDownloadStandardClick()
            viewModel.getOriginPath()?.let {
                saveToGallery(it)
            }
        }
        // A non-premium user is sent to purchase with the request remembered in pendingDownload.
        binding.middleContainer.setOnClickListener {
            OutpaintEvents.trackResultDownloadQualityClick()
            if (viewModel.isPremiumUser()) {
                viewModel.getOriginPath()?.let {
                    saveToGallery(it)
                }
            } else {
                pendingDownload = true
                openPurchase("outpaint_result_btn_download_hd")
            }
        }

        // Sends a report that carries the origin image path. Nothing happens when there is no
        // path.
        binding.imageFive.setOnClickListener {
            viewModel.getOriginPath()?.let {
                shareHelper.sendReport(
                    this,
                    "feedback@reports.example",
                    it,
                    getString(CommonR.string.reports) + " - Expand"
                )
            }
        }
    }

    private fun logRatioName() {
        val ratioName = intent?.getStringExtra("ARG_RATION_DISPLAY_NAME")
        ratioName?.let {
            OutpaintEvents.trackPregenGenerateClick(it)
        }
    }

    /**
     * Does nothing when no ratio came in the intent. A successful result arrives through
     * regenerateStream, while a failure calls back here. That callback may run off the main
     * thread, so it is moved to the UI thread before touching views.
     */
    private fun requestWatermarkRemoval() {
        viewModel.ratio?.let { ratio ->
            viewModel.regeneratePhoto(
                this@SyneVanResultActivity,
                viewModel.getPhotoPath(),
                ratio
            ) {
                this@SyneVanResultActivity.runOnUiThread {
                    showGenerateFailed()
                }
            }
        }
    }

    /**
     * Copies textFive, which holds the prompt text set in updateUi.
     */
    private fun copyPrompt() {
        ShareUtils.copyToClipboard(
            this,
            getString(R.string.prompt),
            binding.textFive.text.toString()
        )
        ShareUtils.showToast(this, R.string.prompt)
    }

    /**
     * Must run before updateUi reads the view model. From API 33 on, the typed getParcelable
     * overload is used, with the untyped one kept for older versions. A missing width or height
     * extra keeps the view model's current value.
     */
    private fun readIntentExtras() {
        intent.getStringExtra("ARG_PHOTO_GENERATED")?.let { path ->
            viewModel.setOriginPath(path)
            binding.imageFive.visibility = View.VISIBLE
        }

        viewModel.setOutputPath(intent.getStringExtra("ARG_PHOTO_PROMPT"))
        val currentRatio = if (Build.VERSION.SDK_INT >= 33) {
            intent.extras?.getParcelable(
                "ARG_SCALE_VALUE", SyneVanScaleRatioSide::class.java
            )
        } else intent.extras?.getParcelable<SyneVanScaleRatioSide>("ARG_SCALE_VALUE")
        viewModel.ratio = currentRatio
        viewModel.setPhotoPath(intent.getStringExtra("ARG_PHOTO_PATH_ORIGIN"))
        viewModel.setPhotoSize(
            intent.getIntExtra("ratioWidth", viewModel.photoWidth),
            intent.getIntExtra("ratioHeight", viewModel.photoHeight)
        )
    }

    /**
     * The uri is passed as a string, together with the current photo width and height.
     */
    private fun openSaveSuccess(uri: Uri) {
        startActivity(Intent(this@SyneVanResultActivity, SyneVanSaveSuccessActivity::class.java).apply {
            val bundle = bundleOf(
                "resultUri" to uri.toString(),
                "ratioWidth" to viewModel.photoWidth,
                "ratioHeight" to viewModel.photoHeight,
            )
            putExtras(bundle)
        })
    }

    /**
     * An unsaved result with ads on asks for exit confirmation. With ads off, it shows
     * watermarkDialog through showSaveDialog. With no image, or once saved, the screen closes
     * directly.
     */
    private fun onSaveClicked() {
        if (!viewModel.isOriginPathEmpty() && !saved) {
            if (viewModel.shouldShowAds()) {
                showExitDialog()
            } else if (!viewModel.shouldShowAds()) {
                showSaveDialog()
            }
        } else {
            popBackStack()
        }
    }

    /**
     * With ads on, openPurchase opens the convert flow for this source. Otherwise it shows
     * saveDialog.
     */
    private fun onRemoveWatermarkAction() {
        if (viewModel.shouldShowAds()) {
            openPurchase("outpanit_result_btn_remove_watermark")
        } else {
            showWatermarkDialog()
        }
    }

    /**
     * A blank path returns from the whole function, so no loading dialog appears.
     */
    private fun onSavePhoto() {
        viewModel.getOriginPath()?.let {
            if (it.isBlank()) {
                return
            }
            saveToGallery(it)
        }
    }

    /**
     * The flow is chosen from shouldShowAds again. Only the convert flow receives the source tag.
     * Every result comes back through intentLauncher.
     */
    private fun openPurchase(src: String) {
        val intent = if (viewModel.shouldShowAds()) {
            ActivityNavigator.getInstance().createConvertFlowIntent(this@SyneVanResultActivity, src)
        } else {
            ActivityNavigator.getInstance().createSubscriptionFlowIntent(this@SyneVanResultActivity, "")
        }
        intentLauncher.launch(intent)
    }

    private fun popBackStack() {
        finish()
    }

    private fun showExitDialog() {
        exitDialog = createExitDialog()
        exitDialog?.show()
    }

    /**
     * Both dialogs are lazy, so each is built on first show and reused after that.
     */
    private fun showWatermarkDialog() {
        saveDialog.show()
    }

    private fun showSaveDialog() {
        watermarkDialog.show()
    }
}
