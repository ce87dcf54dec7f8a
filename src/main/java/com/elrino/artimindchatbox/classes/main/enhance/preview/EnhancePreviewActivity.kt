package com.elrino.artimindchatbox.classes.main.enhance.preview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.di.DrawableRes as AppDrawables
import app.di.StringRes as AppStrings
import app.di.LayoutIds
import aspectratio.AspectRatio
import app.billing.PremiumManager
import app.ui.binding.CropEditorBinding
import app.util.BitmapUtils
import com.elrino.artimindchatbox.classes.main.enhance.loading.EnhanceLoadingActivity
import com.elrino.artimindchatbox.classes.main.enhance.result.EnhanceResultActivity
import com.elrino.artimindchatbox.utils.AdCache
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.ViewAnimations.fadeInOutText
import com.main.coreai.model.RatioEnum
import com.main.coreai.model.RatioModel
import app.di.DrawableRes as CoreDrawables
import app.di.StringRes as CoreStrings
import crop.CropRequest
import app.file.CropFileHelper
import app.file.FileOperationRequest
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import app.analytics2.PhotoManager
import dialogs.UpgradeDialog
import app.countdown.ActivityNavigator
import app.text.titleCase
import app.analytics.EnhanceEvents as AnalyticsTracker
import java.io.File

/**
 * Lets the user frame an image under one of four aspect ratios, saves the crop through the view
 * model, and then opens the loading screen, the result screen or the subscription screen. Which
 * path runs depends on the premium flag, the cached subscription state and the view model's
 * processed and limitReached flags.
 */
@AndroidEntryPoint
class EnhancePreviewActivity :
    EnhancePreviewBaseActivity<CropEditorBinding>() {
    /**
     * Holds uiState (ratioOptions, selectedRatio, imageCropPath, resizedBitmap, pickedPhoto) plus
     * the processed, limitReached and enhancedImagePath values that openNextScreenOrResult
     * branches on.
     */
    private val viewModel: EnhancePreviewViewModel by viewModels()
    /**
     * Comes from the intent's file-path extra, or from the picked photo when that extra is
     * missing; loadInitialBitmap assigns it in the second case.
     */
    private var imageUri: Uri? = null
    override fun getLayoutId(): Int = LayoutIds.activityEnhancePreview

    /**
     * When true, setupViews highlights the ratio already held by the view model instead of forcing
     * the option at index 1.
     */
    private var regenerateWithOtherStyle = false

    /**
     * readIntentExtras must run before setupViews, because setupViews reads
     * regenerateWithOtherStyle and relies on the crop view already having its source.
     */
    override fun initData() {
        super.initData()
        readIntentExtras()
        setupViews()
    }

    override fun initListeners() {
        super.initListeners()
        AnalyticsTracker.trackSaveView()
        setImmersiveMode(true)
    }

    private fun readIntentExtras() {
        val bundle = intent.extras
        regenerateWithOtherStyle = bundle?.getBoolean("REGENERATE_WITH_OTHER_STYLE") ?: false

        val uriString = intent.getStringExtra(EXTRA_CROP_IMAGE)
        // The extra is treated as a filesystem path and wrapped as a file URI, so a content URI
        // string passed here would be read as a path.
        imageUri = if (uriString != null) Uri.fromFile(File(uriString)) else null
        // Fallback trace: with no extra, loadInitialBitmap sets imageUri from the picked photo, so
        // the let on the next line still calls setupCropView with that URI. It does so even if
        // decoding later threw, because the URI is assigned first.
        if (imageUri == null) loadInitialBitmap()
        imageUri?.let { setupCropView(it) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, including after the subscription screen, so the
        // labels follow the latest cached subscription state.
        updateAdUi(PremiumManager.getInstance().isSubscribedFromCache())
    }

    /**
     * An empty id is passed as-is to the navigator; the outcome is handled by subScreenLauncher.
     */
    fun openSubScreen(id: String = "") {
        val intent = ActivityNavigator.getInstance().createSubscriptionIntent(this, id)
        subScreenLauncher.launch(intent)
    }

    private val subScreenLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onSubscriptionResult(it) }

    /**
     * The result code and data are ignored; only the cached subscription state decides whether
     * enhancing starts.
     */
    private fun onSubscriptionResult(result: ActivityResult) {
        if (isSubscribed()) {
            startEnhance()
        }
    }

    /**
     * Non-premium users go through doOnCrop (save, API request, ad preload, navigation). Premium
     * but unsubscribed users may see the upgrade dialog first. Premium subscribed users go
     * straight to startEnhance, which opens the loading screen without calling
     * requestApiEnhanceImage here.
     */
    private fun startGeneration() {
        if (!isPremiumUser()) {
            doOnCrop()
        } else if (!isSubscribed()) {
            showUpgradeOrCrop()
        } else {
            startEnhance()
        }
    }

    private fun startEnhance() {
        // Uses whatever area is framed at this moment. A save failure goes to doNothing, so the
        // user simply stays on this screen.
        val currentBitmap = binding.cropView.getCroppedData().bitmap
        viewModel.saveImagePathAfterCrop(
            context = this,
            resizedBitmap = currentBitmap,
            onSaveSuccess = { onEnhanceReady() },
            onFailure = { doNothing() }
        )
    }

    private fun onEnhanceReady() {
        // The save callback is moved onto the UI thread before navigating, so this works whichever
        // thread the view model calls back on.
        runOnUiThread { openLoadingScreen() }
    }

    private fun openLoadingScreen() {
        val cropPath = viewModel.uiState.value.imageCropPath
        // Without a saved crop path no screen is opened.
        cropPath ?: return
        EnhanceLoadingActivity.start(
            from = this,
            path = cropPath,
            ratio = viewModel.uiState.value.selectedRatio.ratioTitle

        )
    }

    private fun doNothing() {}


    /**
     * Turns the view model's save callbacks into a suspend call that yields true on success and
     * false on failure. resumeIfActive drops a callback that arrives after the coroutine was
     * cancelled.
     */
    private suspend fun awaitCropReady(): Boolean =
        suspendCancellableCoroutine { cont ->
            viewModel.saveImagePathAfterCrop(
                context = this,
                resizedBitmap = binding.cropView.getCroppedData().bitmap,
                onSaveSuccess = { cont.resumeIfActive(true) },
                onFailure = {
                    cont.resumeIfActive(false)
                }
            )

        }

    private fun openNextScreenOrResult() {
        // Not processed yet: the loading screen is opened for a result, so onLoadingResult can
        // react to a lost connection. Processed and over the limit: only a message is faded in.
        // Otherwise the result screen gets both the crop path and the enhanced path.
        if (!viewModel.processed) {
            val cropPath = viewModel.uiState.value.imageCropPath
            cropPath ?: return
            val intent = EnhanceLoadingActivity.createIntent(
                this,
                path = cropPath,
                ratio = viewModel.uiState.value.selectedRatio.ratioTitle
            )
            loadingLauncher.launch(intent)
        } else if (viewModel.limitReached) {
            val text = getString(AppStrings.msgLimitReached)
            fadeInOutText(binding.subtitleText, this, text)
        } else {
            val cropPath = viewModel.uiState.value.imageCropPath
            cropPath ?: return
            EnhanceResultActivity.start(
                this,
                pathPhotoOrigin = cropPath,
                pathPhotoResult = viewModel.enhancedImagePath,
                ratio = viewModel.uiState.value.selectedRatio.ratioTitle

            )
        }
    }


    private fun setupCropView(imageUri: Uri) {
        // A fresh destination file is created per setup and passed to the crop request together
        // with the free aspect ratio.
        val cropFile = CropFileHelper.createFile(
            FileOperationRequest.createDefault(),
            application.applicationContext
        )
        val cropRequest = CropRequest.DestinationCropRequest(
            imageUri,
            cropFile.toUri(),
            requestCode,
            arrayListOf(AspectRatio.ASPECT_FREE)
        )
        viewModel.setCropRequest(
            cropRequest,
            this.application,
        )

        // Both listeners push the crop rectangle, measured on the original bitmap, into the view
        // model. It is pushed once on initialization and again on every later change, so the saved
        // crop matches what is framed.
        binding.cropView.apply {
            setOnInitialized {
                viewModel.updateCropRect(
                    binding.cropView.getCropSizeOriginal()
                )
            }
            setObserveCropRectOnOriginalBitmapChanged {
                viewModel.updateCropRect(
                    cropRect = binding.cropView.getCropSizeOriginal(),
                )
            }
        }

        // Redraw the crop view whenever the crop state changes while the screen is active
        viewModel.uiState.map { it.resizedBitmap }
            .distinctUntilChanged()
            .flowWithLifecycle(lifecycle)
            .onEach {
                // After each distinct bitmap, the selected ratio is re-applied. setCropRatio also
                // writes that ratio back to the view model through selectRatio.
                binding.cropView.setBitmap(it?.bitmap)
                setCropRatio(viewModel.uiState.value.selectedRatio)
            }
            .launchIn(lifecycleScope)
    }


    /**
     * isPro comes from the cached subscription state. Non-premium users always lose
     * overlayLayout. They see the watch-ad label only when unsubscribed and the India
     * reward flag is on.
     */
    private fun updateAdUi(isPro: Boolean) {
        // Premium users get two independent checks. For example, premium, not pro and the US
        // reward flag on leaves every view unchanged.
        if (isPremiumUser()) {
            if (isPro) {
                binding.valueText.text = getString(AppStrings.generateLabel).titleCase()
                binding.overlayLayout.visibility = View.GONE
            }
            if (!AppPreferences.instance.getShowAlleDorGenRewardUs()) {
                binding.flipImage.visibility = View.GONE
                binding.hintText.text = getString(AppStrings.generateLabel).titleCase()
            }
        } else {
            binding.rotateImage.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    AppDrawables.icGenerate
                )
            )
            binding.valueText.text = if (isPro || !AppPreferences.instance.getShowEnhanceGenRewardIndia()) {
                getString(AppStrings.generateLabel).titleCase()
            } else {
                getString(CoreStrings.watchAdLabel)
            }
            binding.overlayLayout.visibility = View.GONE
        }
    }

    private fun showUpgradeOrCrop() {
        // The upgrade dialog appears only when the view model reports an invalid ratio index;
        // otherwise the crop flow runs without asking.
        if (viewModel.isRatioIndexInvalid()) {
            val dialog = EnhancePreviewDialog()
                .setOnUpgradePlan {
                    openSubScreen()
                }
                .setOnMaybeLater {
                    onPaywallDismissed()
                }
            dialog.showDialog(supportFragmentManager)
        } else {
            doOnCrop()
        }
    }

    private fun onPaywallDismissed() {

    }

    private fun viewAdsAndGenerate() = lifecycleScope.launch {
        // The India reward ad is preloaded only when its flag is on; generation then starts from a
        // reset view model.
        if (AppPreferences.instance.getShowEnhanceGenRewardIndia()) {
            AdCache.getInstance().preloadAd(
                this@EnhancePreviewActivity,
                ADS_REWARD_INDIA
            )
        }
        binding.subtitleText.runAfterAd {
            viewModel.reset()
            startGeneration()
        }
    }

    private fun setupViews() {
        highlightRatioOption(binding.bottomBar)
        // Set to 1:1 on every setup, even when regenerating with a previously selected ratio.
        PhotoManager.getInstance().ratio = RatioEnum.RATIO_1_1

        if (regenerateWithOtherStyle) {
            // Only the highlight changes here; the crop view gets the selected ratio from the
            // bitmap collector in setupCropView. An unmatched ratio leaves bottomBar highlighted
            // from the line above.
            selectCurrentRatio()
        } else {
            // ratioOptions must hold at least five entries, because the click handlers below read
            // indices 1 through 4.
            val ratio11 = viewModel.uiState.value.ratioOptions[1]
            setCropRatio(ratio11)
        }

        binding.apply {
            bottomBar.setOnClickListener {
                highlightRatioOption(bottomBar)
                val ratio11 = viewModel.uiState.value.ratioOptions[1]
                setCropRatio(ratio11)
            }
            toolsBar.setOnClickListener {
                highlightRatioOption(toolsBar)
                val ratio45 = viewModel.uiState.value.ratioOptions[2]
                setCropRatio(ratio45)
            }
            optionsBar.setOnClickListener {
                highlightRatioOption(optionsBar)
                val ratio916 = viewModel.uiState.value.ratioOptions[3]
                setCropRatio(ratio916)
            }
            actionsBar.setOnClickListener {
                highlightRatioOption(actionsBar)
                val ratio169 = viewModel.uiState.value.ratioOptions[4]
                setCropRatio(ratio169)
            }
            stickerLayout.setOnClickListener {
                AnalyticsTracker.trackGenerateClick()
                // Four outcomes. Non-premium and unsubscribed shows the upgrade dialog.
                // Non-premium and subscribed resets and runs startGeneration, which then takes
                // doOnCrop. Premium and unsubscribed opens the subscription screen. Premium and
                // subscribed enhances without a reset.
                when {
                    !isPremiumUser() -> {
                        if (!isSubscribed()) {
                            UpgradeDialog.create(
                                onUpgradePlan = {
                                    openSubScreen("enhance_generate_btn_upgrade_plan")
                                },
                                onMayBeLater = {
                                    viewAdsAndGenerate()
                                }
                            ).show(supportFragmentManager, "UpgradeDialog")
                        } else {
                            subtitleText.runAfterAd {
                                viewModel.reset()
                                startGeneration()
                            }
                        }
                    }

                    !isSubscribed() -> openSubScreen("enhance_generate_btn_upgrade_plan")
                    else -> subtitleText.runAfterAd {
                        startEnhance()
                    }
                }
            }
            // Unlike stickerLayout, this always resets and runs startGeneration, with no dialog or
            // subscription screen.
            overlayLayout.setOnClickListener {
                AnalyticsTracker.trackGenerateClick()
                subtitleText.runAfterAd {
                    viewModel.reset()
                    startGeneration()
                }
            }
            // The preview image acts as a back button.
            previewImage.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }
    }

    /**
     * Maps the view model's current ratio to its bar. Ratios outside the four known ones change
     * nothing.
     */
    private fun selectCurrentRatio() {
        val ratioEnum = viewModel.uiState.value.selectedRatio.ratio
        when (ratioEnum) {
            RatioEnum.RATIO_1_1 -> {
                highlightRatioOption(binding.bottomBar)
            }

            RatioEnum.RATIO_4_5 -> {
                highlightRatioOption(binding.toolsBar)
            }

            RatioEnum.RATIO_9_16 -> {
                highlightRatioOption(binding.optionsBar)
            }

            RatioEnum.RATIO_16_9 -> {
                highlightRatioOption(binding.actionsBar)
            }

            else -> {
               //no op
            }
        }
    }

    private fun highlightRatioOption(view: View) {
        // All four bars are cleared first, so exactly the passed view ends up marked when it is
        // one of them.
        binding.bottomBar.setBackgroundResource(CoreDrawables.bgRatioUnselected)
        binding.toolsBar.setBackgroundResource(CoreDrawables.bgRatioUnselected)
        binding.optionsBar.setBackgroundResource(CoreDrawables.bgRatioUnselected)
        binding.actionsBar.setBackgroundResource(CoreDrawables.bgRatioUnselected)

        view.setBackgroundResource(CoreDrawables.bgRatioSelected)
    }

    /**
     * Decodes the picked photo and rotates it by its EXIF angle only when that angle is non-zero.
     * Any exception is only printed, which leaves the crop view without a bitmap.
     */
    private fun loadInitialBitmap() {
        try {
            val photoEntity = viewModel.uiState.value.pickedPhoto
            if (photoEntity != null) {
                val uri = photoEntity.getImageUri()
                imageUri = uri
                val bitmap = BitmapUtils.decodeUriStream(uri, this)
                val angle = BitmapUtils.getExifRotation(photoEntity.picturePath.orEmpty())
                val finalBitmap = if (angle != 0f) {
                    BitmapUtils.run { bitmap.rotateBitmap(angle) }
                } else {
                    bitmap
                }
                binding.cropView.setBitmap(finalBitmap)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val loadingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onLoadingResult(it) }

    private fun onLoadingResult(result: ActivityResult) {
        // Only a successful result whose LOST_CONNECTION extra equals 1000 shows the message. A
        // missing extra reads as 0 and nothing happens.
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            if (data != null) {
                val topic = data.getIntExtra("LOST_CONNECTION", 0)
                when (topic) {
                    1000 -> {
                        // No text is passed, so the helper's own default message is shown.
                        fadeInOutText(
                            binding.subtitleText,
                            this,
                        )
                    }
                }
            }
        }
    }

    private fun setCropRatio(ratioModel: RatioModel) {
        // Ratios outside the four cases leave the crop view's aspect unchanged but are still
        // stored as selected in the view model.
        when (ratioModel.ratio) {
            RatioEnum.RATIO_1_1 -> {
                binding.cropView.setAspectRatio(AspectRatio.ASPECT_INS_1_1)
            }

            RatioEnum.RATIO_4_5 -> {
                binding.cropView.setAspectRatio(AspectRatio.ASPECT_INS_4_5)
            }

            RatioEnum.RATIO_9_16 -> {
                binding.cropView.setAspectRatio(AspectRatio.ASPECT_9_16)
            }

            RatioEnum.RATIO_16_9 -> {
                binding.cropView.setAspectRatio(AspectRatio.ASPECT_16_9)
            }

            else -> {
                //no op
            }
        }
        viewModel.selectRatio(ratioModel)
    }


    companion object {
        /**
         * start stores the image string under this key and readIntentExtras reads it back as a
         * file path. A null value makes the screen fall back to the picked photo.
         */
        private const val EXTRA_CROP_IMAGE = "CROP_IMAGE_EXTRA_BUNDLE"
        private const val ADS_REWARD_US_ALL = "ca-app-pub-0000000000000000/0000000001"
        private const val ADS_REWARD_INDIA = "ca-app-pub-0000000000000000/0000000002"

        private fun buildIntent(
            context: Context,
            imageUri: String?
        ): Intent = Intent(context, EnhancePreviewActivity::class.java).apply {
            putExtras(
                bundleOf(
                    EXTRA_CROP_IMAGE to imageUri
                )
            )
        }

        fun start(
            from: Activity,
            imageUri: String?
        ) {
            val intent = buildIntent(from, imageUri)
            from.startActivity(intent)
        }
    }

    /**
     * Passed into the crop request built in setupCropView; property initializers run at
     * construction, before initData uses it.
     */
    private val requestCode = 102
    /**
     * The result of awaitCropReady is not checked, so the enhance request and navigation run even
     * when the save failed. openNextScreenOrResult reads processed after requestApiEnhanceImage
     * returns, and that flag decides between the loading and the result screen.
     */
    private fun doOnCrop() = lifecycleScope.launch {
        awaitCropReady()
        viewModel.requestApiEnhanceImage()

        // Premium users with the US flag preload the US reward ad. Non-premium users with the
        // India flag preload the India one. Otherwise nothing is preloaded.
        if (isPremiumUser() && AppPreferences.instance.getShowAlleDorGenRewardUs()) {
            AdCache.getInstance().preloadAd(
                this@EnhancePreviewActivity,
                ADS_REWARD_US_ALL
            )
        } else if (!isPremiumUser() && AppPreferences.instance.getShowEnhanceGenRewardIndia()) {
            AdCache.getInstance().preloadAd(
                this@EnhancePreviewActivity,
                ADS_REWARD_INDIA
            )
        }

        openNextScreenOrResult()

    }

    private fun isPremiumUser(): Boolean {
        // Premium status and subscription are read as separate flags, and the branches above test
        // them independently.
        return PremiumManager.getInstance().isPremium
    }

    private fun isSubscribed(): Boolean {
        return PremiumManager.getInstance().isSubscribedFromCache()
    }

    /** Resumes only a continuation that is still waiting, so a late callback after cancellation does nothing. */
    private fun <T> CancellableContinuation<T>.resumeIfActive(value: T) {
        if (isActive) resume(value)
    }

    /**
     * The helper these calls were written against is nowhere in the tree, and this screen is its
     * only caller. The ads are stand-ins that answer at once, so the action runs straight away.
     */
    private fun View.runAfterAd(action: () -> Unit) {
        // Runs the action at once on the calling thread; the receiver view is not used.
        action()
    }
}
