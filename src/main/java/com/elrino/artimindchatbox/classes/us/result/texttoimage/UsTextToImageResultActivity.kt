/*
 * Shows the result of a text-to-image generation: the image, its prompt, and controls to copy,
 * regenerate, save, share and remove the watermark. The view model is filled from the launching
 * intent and holds the result and watermark paths, the prompt model, the isGenerated flag and the
 * watermark-removal flag, which every visibility decision reads. Most flows branch on
 * appPreferences.isUsRegion. In the US region, saving runs viewModel.download behind a progress
 * dialog and then opens the share screen through shareLauncher. In other regions, saving launches
 * IndiaTextToImageOnDownloadingActivity through downloadLauncher, and onPickerResult continues to
 * the same share screen.
 */
package com.elrino.artimindchatbox.classes.us.result.texttoimage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import app.analytics.TtmEvents
import app.billing.PremiumManager
import app.di.StringRes as CommonStringRes
import app.ui.binding.ImageCardBinding
import app.dialog.ConfirmDialog
import app.bitmap.showToast
import app.ui.dialog.LoadingDialog
import app.countdown.ActivityNavigator
import app.countdown.SaleCountdownTimer
import app.util.UploadHelper
import app.analytics2.PhotoManager
import ui.report.EmailReporter
import app.di.DrawableRes
import app.di.LayoutIds as LayoutRes
import app.di.StringRes
import app.style.preview.CancelContinueDialog
import app.style.preview.FullScreenDialogFragment
import app.util.addTo
import app.util.clicks
import app.util.throttleClicks
import app.share.ui.ImageShareDialog

import com.elrino.artimindchatbox.classes.india.result.texttoimage.IndiaTextToImageOnDownloadingActivity
import com.elrino.artimindchatbox.classes.us.loading.LoadingDialogFragment
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.AppUtils
import com.elrino.artimindchatbox.utils.ImageLoader

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UsTextToImageResultActivity : UsTextToImageResultHiltBase<ImageCardBinding>() {

    private val viewModel: UsResultTextToImageViewModel by viewModels()
    /**
     * Built on the first back press in the US region, then shown again on later presses.
     */
    private var exitDialog: CancelContinueDialog? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * The non-US counterpart of loadingDialog. A new fragment is made on every show, so
     * dismissLoadingDialog reaches only the most recent one.
     */
    private var downloadingVideoDialog: FullScreenDialogFragment? = null

    /**
     * The paywall result is handled by onPremiumResult, which ignores the result code and reads
     * premium state directly.
     */
    private val premiumLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onPremiumResult
    )
    /**
     * Opened after a successful save. onShareResult dismisses the save dialog and finishes this
     * screen when the result is RESULT_OK.
     */
    private val shareLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onShareResult
    )

    private val appPreferences = AppPreferences.getInstance()
    private var countdownTimer: SaleCountdownTimer? = null
    /**
     * Created on first use, which is a tap on imageFive through shareImage.
     */
    private val shareHelper by lazy {
        EmailReporter(
            this,
            this
        )
    }
    /**
     * Read from the intent on first access. A missing extra or any thrown exception yields an
     * empty string, so regeneratePhoto never receives null.
     */
    private val modelName: String by lazy { readModelName() }
    /**
     * Null when the extra is absent or reading it throws; passed to analytics calls and as the
     * regeneration styleId.
     */
    private val categoryName: String? by lazy { readCategoryName() }
    /**
     * Result of the non-US download screen launched from onSave.
     */
    private val downloadLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onPickerResult
    )

    /**
     * Uses the same region test as dismissLoadingDialog, so the dialog shown is the one that gets
     * dismissed.
     */
    private fun showLoadingDialog() {
        if (appPreferences.isUsRegion)
            showProgressDialog()
        else
            showDownloadingVideoDialog()
    }

    private fun showProgressDialog() {
        if (loadingDialog == null)
            loadingDialog = LoadingDialog(this)
        loadingDialog?.show()
    }

    private fun showDownloadingVideoDialog() {
        downloadingVideoDialog = FullScreenDialogFragment()
        downloadingVideoDialog?.show(
            supportFragmentManager,
            "UsDownloadingVideoDialog"
        )
    }

    /**
     * Runs when the user confirms the ad dialog from handleProAccess. Setting the flag makes later
     * saves use resultPath and marks the share dialog as hidden.
     */
    private fun hideWatermark() {
        viewModel.setRemoveWatermark(true)
        binding.imageThree.isVisible = false
        binding.imageFour.isVisible = false
    }

    /**
     * When isGenerated is true, the image, prompt and save/share buttons are hidden and only
     * iconView (regenerate) is shown. When it is false, the result views are shown and the image
     * is loaded.
     */
    private fun updateUi() {
        val isGenerate = viewModel.isGenerated
        binding.shapeImage.isVisible = !isGenerate
        // isInvisible keeps linearRoot's layout space, unlike the isVisible calls around it.
        binding.linearRoot.isInvisible = !isGenerate
        binding.group.isVisible = !isGenerate
        binding.positiveButton.isVisible = !isGenerate
        binding.negativeButton.isVisible = !isGenerate
        binding.iconView.isVisible = isGenerate
        binding.textOne.isVisible = !isGenerate
        binding.textOne.text = viewModel.textToImageModel?.positivePrompt
        if (!isGenerate) {
            // The imageFive button is wired only when a result path exists.
            viewModel.resultPath?.let { outputPath ->
                binding.imageFive.isVisible = true
                binding.imageFive.setOnClickListener {
                    shareImage(this, outputPath, it)
                }
            }
            loadImage()
        }
        // Example: non-US region with setting "ads", not generated, flag unset gives true. The
        // same case with any other setting gives false, because the region test and the list test
        // both fail.
        val shouldShowWatermark = (appPreferences.isUsRegion || appPreferences.getWatermarkSubAds() in listOf("sub","ads"))
                && !isGenerate && !viewModel.isRemoveWatermark()
        binding.imageThree.isVisible = shouldShowWatermark
        binding.imageFour.isVisible = shouldShowWatermark
    }

    /**
     * Runs on every onResume and after some paywall returns. Outside the US region only rootLayout
     * is hidden.
     */
    private fun updateCountdownBanner() {
        if (!appPreferences.isUsRegion) {
            binding.countdownInclude.rootLayout.isVisible = false
            return
        }

        // The banner shows only while the sale timer is enabled and not yet over.
        val shouldShow = SaleCountdownTimer.isEnabled() && !SaleCountdownTimer.isSaleOver()

        if (shouldShow) {
            binding.countdownInclude.root.isVisible = true
            binding.countdownInclude.rootLayout.isVisible = true
            startCountdown()
            ImageLoader.setGradientBackground(binding.countdownInclude.rootLayout, ImageLoader.getGradientColors())
        } else {
            binding.countdownInclude.rootLayout.isVisible = false
        }

    }

    /**
     * Cancel only closes the dialog; continue finishes the activity without saving.
     */
    private fun createExitDialog(): CancelContinueDialog {
        return CancelContinueDialog(this, onCancel = {}, onContinue = ::finish)
    }


    /**
     * The null check keeps a single timer per activity, although updateCountdownBanner runs on
     * every resume.
     */
    private fun startCountdown() {
        if (countdownTimer != null)
            return
        countdownTimer = SaleCountdownTimer().apply {
            setListener(object : SaleCountdownTimer.CountdownListener {
                override fun onTick(minutesUntilFinish: String, secondsUntilFinish: String) {
                    // Each digit of the remaining time has its own view
                    binding.countdownInclude.nameText.text = minutesUntilFinish.first().toString()
                    binding.countdownInclude.timeText.text = minutesUntilFinish.last().toString()
                    binding.countdownInclude.statusText.text = secondsUntilFinish.first().toString()
                    binding.countdownInclude.detailText.text = secondsUntilFinish.last().toString()
                }

                // The timer field stays set after it finishes, so later resumes do not restart it.
                override fun onFinish() {
                    binding.countdownInclude.rootLayout.isVisible = false
                }
            })
            observe(lifecycle)
        }
    }


    override fun getLayoutId() = LayoutRes.activity_us_text_to_image_result

    override fun initViews() {
        super.initViews()
        // System back goes through handleExit, and imageOne dispatches the same back event, so
        // both share one exit path.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleExit()
            }
        })

        binding.imageTwo.setOnClickListener {
            AppUtils.copyToClipboard(
                this,
                binding.textOne.text.toString()
            )
            showToast(StringRes.copied_to_clipboard)
        }
        binding.imageOne.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Network availability is checked before any dialog is shown. Both callbacks dismiss with
        // state loss allowed, since the result can arrive after the activity state has been saved.
        binding.iconView.setOnClickListener {
            if (!UploadHelper.isNetworkAvailable(it.context)) {
                showToast(StringRes.no_internet_connection)
                return@setOnClickListener
            }
            val dialogLoading = LoadingDialogFragment()
            dialogLoading.show(supportFragmentManager, "DialogGenerateLoading")
            viewModel.regeneratePhoto(
                onSuccess = {
                    dialogLoading.dismissAllowingStateLoss()
                    updateUi()
                },
                onFailed = {
                    dialogLoading.dismissAllowingStateLoss()
                    updateUi()
                },
                maxSize = DrawableRes.watermark,
                modelName = modelName,
                styleId = categoryName
            )
        }
        binding.textOne.setOnClickListener {
            AppUtils.copyToClipboard(
                this,
                binding.textOne.text.toString()
            )
            showToast(StringRes.copied_to_clipboard)
        }
        // Taps are throttled so that a quick double tap does not start two saves. The subscription
        // joins disposables so that it is released with them.
        val saveClicks = binding.positiveButton.clicks().throttleClicks()
        saveClicks.subscribe {
            TtmEvents.logTtmSaveResult(categoryName)
            onSave()
        }.addTo(disposables)
        binding.imageThree.setOnClickListener {
            handleProAccess()
        }
        binding.imageFour.setOnClickListener {
            handleProAccess()
        }
        binding.negativeButton.setOnClickListener {
            TtmEvents.logSharePromptClick()
            // The size comes from the shared PhotoManager bitmap set in loadImage. Before that
            // bitmap exists, the ratio is "0:0"; a 768x1024 bitmap gives "768:1024".
            val (width, height) = PhotoManager.getInstance().bitmap.let { (it?.width ?: 0) to (it?.height ?: 0) }
            val uri = viewModel.toContentUri(this, viewModel.resultPath)
            val uriWithoutWatermark = viewModel.toContentUri(this, viewModel.watermarkPath)
            val ratio = "$width:$height"
            val prompt = viewModel.textToImageModel?.positivePrompt ?: ""
            // The dialog is told the watermark is hidden when the user is premium or has removed
            // it with an ad.
            val isHidden = PremiumManager.getInstance().isPremium() || viewModel.isRemoveWatermark()
            val shareDialog = ImageShareDialog(
                this,
                uri,
                uriWithoutWatermark,
                ratio,
                prompt,
                isHidden
            )
            shareDialog.show()
        }
        binding.countdownInclude.rootLayout.setOnClickListener {
            openPaywall("banner_countdown")
        }
    }

    /**
     * readArguments must run before updateStatusGenerated and updateUi, because both read the
     * paths and prompt it stores.
     */
    override fun initListeners() {
        super.initListeners()
        TtmEvents.logTtmGenerateResult(categoryName)
        setImmersiveMode(true)
        viewModel.readArguments(intent)
        viewModel.updateStatusGenerated()
        updateUi()
        // In non-US regions whose setting is neither "sub" nor "ads", the watermark is dropped
        // outright, so onSave picks resultPath. updateUi's own condition already hides the
        // watermark buttons in this case.
        if (!appPreferences.isUsRegion && !listOf(
                "sub",
                "ads"
            ).contains(appPreferences.getWatermarkSubAds())
        )
            viewModel.setRemoveWatermark(true)
    }

    private fun readModelName() = runCatching { intent.getStringExtra("ARG_MODEL_NAME") ?: "" }.getOrDefault("")

    private fun readCategoryName() = runCatching { intent.getStringExtra("ARG_CATEGORY_INSPIRATION_NAME") }.getOrNull()

    override fun onResume() {
        super.onResume()
        updateCountdownBanner()
        // Premium state is checked again on each resume, so the watermark buttons disappear once
        // premium is active.
        if (PremiumManager.getInstance().isPremium()) {
            binding.imageThree.isVisible = false
            binding.imageFour.isVisible = false
        }
    }

    /**
     * The screen closes at once when it is already generated or has no result. Otherwise non-US
     * regions ask whether to save or discard, and the US region shows the reused cancel/continue
     * dialog.
     */
    private fun handleExit() {
        if (viewModel.isGenerated || viewModel.isResultPathMissing()) {
            finish()
            return
        }
        if (!appPreferences.isUsRegion) {
            ConfirmDialog(
                context = this,
                onPositiveButtonClick = ::onSave,
                onNegativeButtonClick = ::finish,
                title = getString(StringRes.discard_result_title),
                message = getString(StringRes.discard_result_message),
                positiveButtonTitle = getString(CommonStringRes.save),
                negativeButtonTitle = getString(StringRes.discard)
            ).show()
        } else {
            if (exitDialog != null) {
                exitDialog?.show()
            } else {
                exitDialog = createExitDialog()
                exitDialog?.show()
            }
        }
    }

    /**
     * The US region or setting "sub" opens the paywall. Setting "ads" offers the confirm dialog
     * whose positive action calls hideWatermark. Any other setting does nothing.
     */
    private fun handleProAccess() {
        if (appPreferences.isUsRegion || appPreferences.getWatermarkSubAds() == "sub") {
            TtmEvents.logRemoveWatermarkClick()
            openPaywall("ttm_remove_watermark")
        } else if (appPreferences.getWatermarkSubAds() == "ads") {
            ConfirmDialog(
                context = this,
                onPositiveButtonClick = { hideWatermark() },
                onNegativeButtonClick = {},
                title = getString(StringRes.remove_watermark_title),
                message = getString(StringRes.remove_watermark_message),
                positiveButtonTitle = getString(CommonStringRes.watch_ad),
                negativeButtonTitle = getString(CommonStringRes.cancel)
            ).show()
        }
    }

    /**
     * Non-premium users without removal save watermarkPath, falling back to resultPath if it is
     * null. All others save resultPath. A null result leaves the method silently.
     */
    private fun onSave() {
        val outputPath = if (!PremiumManager.getInstance().isPremium() && !viewModel.isRemoveWatermark()) {
            viewModel.watermarkPath ?: viewModel.resultPath
        } else {
            viewModel.resultPath
        }

        if (outputPath == null) {
            return
        }

        if (!appPreferences.isUsRegion) {
            val activity = IndiaTextToImageOnDownloadingActivity
            val removeWatermark = viewModel.isRemoveWatermark()
            activity.launch(downloadLauncher, this, outputPath, removeWatermark)
        } else {
            generateImage(outputPath)
        }
    }

    /**
     * US save path, using the same watermark condition as onSave. On success, the loading dialog
     * stays up until onShareResult dismisses it. On failure it is dismissed here.
     */
    private fun generateImage(outputPath: String) {
        showLoadingDialog()
        val addWatermark = !PremiumManager.getInstance().isPremium() && !viewModel.isRemoveWatermark()
        viewModel.download(
            outputPath,
            1024,
            addWatermark,
            DrawableRes.watermark,
            { isSuccess: Boolean, uri: Uri? ->
                if (isSuccess && uri != null) {
                    // Setting this before opening the share screen makes a later back press finish
                    // directly in handleExit.
                    viewModel.isGenerated = true
                    showToast(StringRes.saved_successfully)
                    openSharedResult(uri)
                } else {
                    showToast(StringRes.save_failed)
                    dismissLoadingDialog()
                }
            },
            false
        )
    }

    /**
     * A result code other than RESULT_OK is ignored without a toast. RESULT_OK without a URI
     * counts as a failed save.
     */
    private fun onPickerResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val uri = result.data?.getParcelableExtra<Uri?>("RESULT_ARG_SUCCESS_URI")
            if (uri != null) {
                showToast(StringRes.saved_successfully)
                viewModel.isGenerated = true
                openSharedResult(uri)
            } else {
                showToast(StringRes.save_failed)
            }
        }
    }

    private fun onPremiumResult(result: ActivityResult) {
        if (PremiumManager.getInstance().isPremium()) {
            binding.imageThree.isVisible = false
            binding.imageFour.isVisible = false
        } else if (appPreferences.getCountdownBannerType() == 3) {
            updateCountdownBanner()
        }
    }

    /**
     * Dismisses the dialog shown by generateImage. On any other result the user returns here with
     * isGenerated already true.
     */
    private fun onShareResult(result: ActivityResult) {
        dismissLoadingDialog()
        if (result.resultCode == RESULT_OK) {
            finish()
        }
    }

    private fun dismissLoadingDialog() {
        if (appPreferences.isUsRegion)
            loadingDialog?.dismiss()
        else
            downloadingVideoDialog?.dismissAllowingStateLoss()
    }

    /**
     * Passes the saved content URI as a string, together with the prompt currently shown in
     * textOne.
     */
    private fun openSharedResult(uri: Uri) {
        shareLauncher.launch(
            ActivityNavigator
                .getInstance()
                .createTextToImageSaveIntent(this, uri.toString(), binding.textOne.text.toString())
        )
    }

    /**
     * The origin is forwarded only in the US region. Other regions open the subscription flow with
     * an empty origin.
     */
    private fun openPaywall(origin: String) {
        val intent = if (appPreferences.isUsRegion) {
            ActivityNavigator.getInstance().createConvertFlowIntent(this, origin)
        } else {
            ActivityNavigator.getInstance().createSubscriptionFlowIntent(this, "")
        }
        premiumLauncher.launch(intent)
    }

    /**
     * Hands shareHelper the result file path, a subject built from the app name, and the positive
     * prompt.
     */
    private fun shareImage(context: Context, outputPath: String, view: View) {
        shareHelper.sendReport(
            context,
            "feedback@studio.example",
            outputPath,
            getString(StringRes.app_name) + " - Text To Image",
            viewModel.textToImageModel?.positivePrompt
        )
    }

    /**
     * The time-based signature gives each load a new cache key, so a file regenerated at the same
     * path is not served from Glide's cache. The loaded bitmap is stored in the view model and
     * sizes shapeImage.
     */
    private fun loadImage() {
        Glide.with(this)
            .asBitmap()
            .load(viewModel.resultPath)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .signature(ObjectKey(System.currentTimeMillis().toString()))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The ratio is stored in PhotoManager before the bitmap so that shared readers
                    // see both values together.
                    PhotoManager.getInstance().customRatio = viewModel.getImageRatio()
                    viewModel.setBitmapValue(resource)
                    binding.shapeImage.setImageBitmap(resource)
                    updateAspectRatio()
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Clones the current constraints, changes only shapeImage's ratio, and applies them back. For
     * example, a ratio pair (2, 3) becomes "2:3".
     */
    private fun updateAspectRatio() {
        ConstraintSet().apply {
            clone(binding.contentLayout)
            val (width, height) = viewModel.getImageRatio()
            setDimensionRatio(
                binding.shapeImage.id,
                "$width:$height"
            )
            applyTo(binding.contentLayout)
        }
    }
}
