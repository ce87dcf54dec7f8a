/*
 * Shows a generated photo with its prompt and lets the user copy the prompt, save the photo,
 * regenerate it at a stored ratio, or leave after a confirmation. At start, intent extras are
 * copied into the view model. The image, watermark overlay and download buttons are then drawn
 * from view-model state, the result flow is observed, and click handlers are wired. Saving runs
 * loading dialog, 500 ms delay, viewModel.download, then handleSaveResult, which sets
 * saveSucceeded and opens the success screen. That flag is read by handleBack so that, after a
 * successful save, back exits without any prompt.
 */
package app.synevan.result

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di.ColorRes
import app.di.IntegerRes
import app.di.LayoutIds
import app.di.StringRes
import app.databinding.HomeScreenBinding
import app.dialog2.ConfirmDialog
import app.dialog2.LoadingDialog
import app.dialog2.NativeAdDialog
import app.dialog2.NonCancelableDialogFragment
import app.media.ShareUtils
import app.model2.SyneVanScaleRatioSide
import app.ui.BaseActivity
import com.elrino.artimindchatbox.classes.main.synevan.ui.save.SyneVanSaveSuccessActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Screen state lives mostly in the view model; this class keeps only dialog references and the
 * save outcome.
 */
class ResultActivity : BaseActivity<HomeScreenBinding>() {

    companion object

    /**
     * Written only by showRewardDialog; holds the most recent leave-confirmation dialog.
     */
    private var watermarkDialog: ConfirmDialog? = null

    /**
     * Built through SyneVanResultViewModel.Factory; viewModels ties its lifetime to this activity,
     * so it survives configuration changes.
     */
    private val viewModel by viewModels<SyneVanResultViewModel> {
        SyneVanResultViewModel.Factory
    }

    override val layoutResId: Int get() = LayoutIds.home_screen

    private var loadingDialog: LoadingDialog? = null
    private var generatingDialog: NonCancelableDialogFragment? = null
    /**
     * Set by handleSaveResult: true after a save that returned a Uri, false after a failed one.
     */
    private var saveSucceeded = false

    override fun initListeners() {
        super.initListeners()
        setImmersive(true)

        // Intent extras must be copied into the view model first, because renderResult and
        // constrainResultImage read sourcePath, prompt and ratioLabel from it.
        readIntentArguments()
        renderResult()
        observeViewModelState()
        setupListeners()
    }

    /**
     * Reads isPremiumUser again on every resume instead of only once at start, then refreshes the
     * watermark overlay and download buttons.
     */
    override fun onResume() {
        super.onResume()
        updateWatermarkVisibility()
    }

    /**
     * hasResult is the only gate for the prompt group, the image view and the image load, so with
     * no source path the screen shows just the controls.
     */
    private fun renderResult() {
        val hasResult = viewModel.isSourcePathEmpty.not()

        binding.groupPrompt
            .isVisible = hasResult

        binding.textFour.text = viewModel.getPrompt()

        binding.groupPhotoWatermark
            .isVisible = viewModel.isAccessGranted
            .not()

        binding.imgPhotoResult
            .isVisible = hasResult

        // The aspect ratio is applied before loading, so the ImageView already has its final shape
        // when the image arrives.
        constrainResultImage(binding.imgPhotoResult)

        if (hasResult) {
            // The !! relies on isSourcePathEmpty being false only when getSourcePath returns a
            // path.
            ShareUtils.loadImageInto(
                imageView = binding.imgPhotoResult,
                source = viewModel.getSourcePath()!!
            )
        }

        updateDownloadButtons()
    }

    /**
     * Copies the prompt text currently shown in textFour, not the image; the clipboard label and
     * the toast use the same string.
     */
    private fun shareResult() {
        val title = getString(StringRes.prompt_copied)
        val content = binding.textFour.text.toString()

        ShareUtils.copyToClipboard(
            context = this,
            label = title,
            text = content
        )
        ShareUtils.showToast(
            this,
            StringRes.prompt_copied
        )
    }

    /**
     * Cancel only closes the dialog; continue finishes the activity.
     */
    private fun createPopBackDialog(): ConfirmDialog {
        return ConfirmDialog(
            context = this,
            onCancel = {},
            onContinue = { popBackStack() }
        )
    }

    private fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    private fun dismissGeneratingDialog() {
        // Skips the dismiss when the fragment is not attached, for example when the result flow
        // emits and no regeneration dialog was ever shown.
        generatingDialog?.takeIf { it.isAdded }?.dismiss()
    }

    /**
     * The loading dialog is shown first; the download starts 500 ms later on the main thread.
     */
    private fun loadPhotoDelayed(path: String) {
        showLoadingDialog()

        Handler(mainLooper).postDelayed({
            loadPhotoFromPath(path)
        }, 500)
    }

    private fun loadPhotoFromPath(path: String) {
        // The saved copy is watermarked whenever access is not granted, regardless of whether the
        // watermark overlay is visible on screen.
        viewModel.download(
            context = this,
            path = path,
            quality = 1024,
            useWatermark = !viewModel.isAccessGranted,
            watermarkResId = IntegerRes.watermark,
            success = { success, uri ->
                onPhotoLoaded(success, uri)
            },
            addBackground = false
        )
    }

    /**
     * The loading dialog closes before the toast and navigation that follow.
     */
    private fun onPhotoLoaded(success: Boolean, uri: Uri?) {
        dismissLoadingDialog()
        handleSaveResult(success, uri)
    }

    /**
     * A missing string extra is passed on as null, and renderResult treats the source path as
     * absent in that case.
     */
    private fun readIntentArguments() {
        viewModel.setSourcePath(intent.getStringExtra("ARG_PHOTO_PATH"))
        viewModel.setPrompt(intent.getStringExtra("ARG_PHOTO_PROMPT"))

        // Android 13 and later use the typed getParcelable; older versions fall back to the
        // deprecated untyped call.
        viewModel.setRatioSide(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.extras?.getParcelable(
                    "ARG_SCALE_VALUE",
                    SyneVanScaleRatioSide::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.extras?.getParcelable("ARG_SCALE_VALUE")
            }
        )

        viewModel.setOriginPath(intent.getStringExtra("ARG_ORIGIN_PATH"))

        // The defaults are the view model's current values, so a missing ratioWidth or ratioHeight
        // extra leaves that side unchanged.
        viewModel.setRatio(
            width = intent.getIntExtra("ratioWidth", viewModel.getRatioWidth()),
            height = intent.getIntExtra("ratioHeight", viewModel.getRatioHeight())
        )
    }

    private fun updateWatermarkVisibility() {
        val isPremium = viewModel.isPremiumUser
        binding.groupPhotoWatermark.isVisible = isPremium.not()
        updateDownloadButtons()
    }

    /**
     * Success needs both the flag and a Uri. For example, (true, null) still shows the failure
     * toast and leaves saveSucceeded false.
     */
    private fun handleSaveResult(success: Boolean, uri: Uri?) {
        if (success && uri != null) {
            saveSucceeded = true
            ShareUtils.showToast(this, StringRes.save_success)
            openSaveSuccess(uri)
        } else {
            saveSucceeded = false
            ShareUtils.showToast(this, StringRes.save_failed)
        }
    }

    /**
     * Collection runs only while the activity is resumed and restarts on each resume.
     * distinctUntilChanged drops consecutive equal values.
     */
    private fun observeViewModelState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.resultFlow
                    .distinctUntilChanged()
                    .onEach { file ->
                        dismissGeneratingDialog()
                        // A null value means generation failed, so the failure banner is shown
                        // instead of an image.
                        if (file != null) {
                            binding.imgPhotoResult.visibility =
                                View.VISIBLE
                            ShareUtils.loadImageInto(
                                imageView = binding.imgPhotoResult,
                                source = file.path
                            )
                        } else {
                            showGenerateFailed()
                        }
                    }
                    .collect()
            }
        }
    }

    /**
     * The back callback is always enabled, so system back also goes through handleBack. imageOne
     * runs the same path.
     */
    private fun setupListeners() {
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBack()
                }
            }
        )
        binding.imageTwo.setOnClickListener(this::onShareClicked)
        binding.imageOne.setOnClickListener(this::onSaveButtonClicked)
        binding.textFour.setOnClickListener(this::onShareTextClicked)
        // Each view passed back for the watermark group gets the remove-watermark click handler.
        ShareUtils.forEachReferencedView(binding.groupPhotoWatermark, this::setWatermarkClickListener)
        binding.closeIcon.setOnClickListener(this::onSaveWithRatioClicked)
        binding.cslDownloadStandard.setOnClickListener(this::onDownloadStandardClicked)
        binding.cslDownloadQuality.setOnClickListener(this::onDownloadQualityClicked)
    }

    /**
     * Both download buttons run the same downloadPhoto.
     */
    private fun onDownloadStandardClicked(view: View) {
        downloadPhoto()
    }

    private fun onDownloadQualityClicked(view: View) {
        downloadPhoto()
    }

    private fun onShareClicked(view: View) {
        shareResult()
    }

    private fun onSaveButtonClicked(view: View) {
        handleBack()
    }

    private fun onShareTextClicked(view: View) {
        shareResult()
    }

    private fun setWatermarkClickListener(view: View) {
        view.setOnClickListener(this::onWatermarkRemoveClicked)
    }

    private fun onWatermarkRemoveClicked(view: View) {
        onRemoveWatermarkClicked()
    }

    private fun onSaveWithRatioClicked(view: View) {
        saveWithDownloadQuality()
    }

    /**
     * The Uri travels as a string with the ratio sides. This activity is not finished, so it stays
     * below the success screen.
     */
    private fun openSaveSuccess(uri: Uri) {
        val intent = Intent(
            this,
            SyneVanSaveSuccessActivity::class.java
        )

        val bundle = bundleOf(
            "resultUri" to uri.toString(),
            "ratioWidth" to viewModel.getRatioWidth(),
            "ratioHeight" to viewModel.getRatioHeight()
        )

        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Checked in order: no result or an already saved result exits at once; otherwise the dialog
     * depends on isSupported.
     */
    private fun handleBack() {
        if (viewModel.isSourcePathEmpty || saveSucceeded) {
            popBackStack()
        } else if (viewModel.isSupported) {
            // Trước save thành công → hiện dialog xác nhận rời đi
            showRewardDialog()
        } else if (!viewModel.isSupported) {
            // Here the user can save before leaving; the dialog's negative button leaves without
            // saving.
            showSaveDialog()
        }
    }

    private fun onRemoveWatermarkClicked() {
        if (viewModel.isSupported) {
            showRemoveWatermarkDialog()
        } else if (viewModel.isSupported.not()) {
            showRemoveWatermarkDialog()
        }
    }

    /**
     * A null or blank path does nothing. Both branches end in loadPhotoDelayed; downloadPhoto
     * reads the path from the view model again.
     */
    private fun onSavePhoto() {
        val path = viewModel.getSourcePath()

        if (path.isNullOrBlank()) return

        if (viewModel.isSupported.not()) {
            downloadPhoto()
        } else {
            loadPhotoDelayed(path)
        }
    }

    private fun popBackStack() {
        finish()
    }

    private fun saveWithDownloadQuality() {
        // When ratioSide is null, no regeneration is requested and no generating dialog is shown.
        val ratio = viewModel.getRatioSide() ?: return
        showGeneratingDialog()

        // Regeneration starts from the origin path, not the current result. The new image arrives
        // through resultFlow, whose observer also dismisses the generating dialog.
        viewModel.regeneratePhoto(
            context = this,
            filePath = viewModel.getOriginPath(),
            ratioSide = ratio
        )
    }

    /**
     * Copies topContainer's current constraints, sets the image's dimension ratio from the label
     * (in ConstraintLayout's "W:H" form, such as "3:4"), and writes the constraints back.
     */
    private fun constrainResultImage(view: ImageView) {
        val constraintSet = ConstraintSet()

        constraintSet.clone(binding.topContainer)
        constraintSet.setDimensionRatio(
            view.id,
            viewModel.getRatioLabel()
        )

        constraintSet.applyTo(binding.topContainer)
    }

    /**
     * hideStandard and hideDownload both equal !isPremiumUser, so exactly one branch of each
     * premium/non-premium pair runs.
     */
    private fun updateDownloadButtons() {
        val hideStandard = viewModel.isPremiumUser.not()
        val hideDownload = viewModel.isPremiumUser.not()

        // In this layout, premium users get the standard button and quality icon hidden and others
        // get them shown. The tint is always applied, and the return skips the other layout.
        if (viewModel.isSupported) {

            if (viewModel.isPremiumUser) {
                binding.cslDownloadStandard
                    .visibility = View.GONE

                binding.imgDownloadQuality
                    .visibility = View.GONE
            }

            if (hideStandard) {
                binding.cslDownloadStandard
                    .visibility = View.VISIBLE

                binding.imgDownloadQuality
                    .visibility = View.VISIBLE
            }

            binding.cslDownloadStandard
                .backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(this, ColorRes.download_standard_tint)
            )

            return
        }

        // Premium users lose the standard-download icon and the label becomes the plain download
        // string.
        if (viewModel.isPremiumUser) {
            binding.imgDownloadStantard
                .visibility = View.GONE

            binding.textTwo
                .text = getString(StringRes.download)
        }

        if (hideDownload) {
            binding.imgDownloadStantard
                .visibility = View.VISIBLE
        }

        // INVISIBLE rather than GONE keeps the quality button's space in the layout while hiding
        // it.
        binding.cslDownloadQuality
            .visibility = View.INVISIBLE
    }

    /**
     * With no source path, nothing happens and no loading dialog appears.
     */
    private fun downloadPhoto() {
        viewModel.getSourcePath()?.let {
            loadPhotoDelayed(it)
        }
    }

    /**
     * Only hides the overlay. A later updateWatermarkVisibility, as run from onResume, sets it
     * again from isPremiumUser.
     */
    private fun showAdsRewardBeforeRemoveWatermark() {
        binding.groupPhotoWatermark
            .visibility = View.GONE
    }

    /**
     * The banner hides itself after 2000 ms. Each failure posts its own hide.
     */
    private fun showGenerateFailed() {
        binding.tvGenerateFailed.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).postDelayed({ hideGenerateFailed() }, 2000L)
    }

    private fun hideGenerateFailed() {
        binding.tvGenerateFailed.visibility = View.GONE
    }

    /**
     * A new dialog is created on every call, and the field keeps only the latest one for
     * dismissLoadingDialog.
     */
    private fun showLoadingDialog() {
        loadingDialog = LoadingDialog(this)
        loadingDialog?.show()
    }

    /**
     * The tag names the fragment inside supportFragmentManager.
     */
    private fun showGeneratingDialog() {
        generatingDialog = NonCancelableDialogFragment()
        generatingDialog?.show(
            supportFragmentManager,
            "DialogGeneratingPhoto"
        )
    }

    private fun showSaveDialog() {
        NativeAdDialog(
            context = this,
            onPositiveButtonClick = { onSavePhoto() },
            onNegativeButtonClick = { popBackStack() },
            title = getString(StringRes.save_dialog_title),
            message = getString(StringRes.save_dialog_message),
            positiveText = getString(StringRes.save_dialog_positive),
            negativeText = getString(StringRes.save_dialog_negative),
            cancelable = true,
            showAd = true,
            adNativeId = ""
        ).show()
    }

    /**
     * Shows the leave confirmation from createPopBackDialog and keeps a reference to it in
     * watermarkDialog.
     */
    private fun showRewardDialog() {
        val dialog = createPopBackDialog()
        watermarkDialog = dialog
        dialog.show()
    }

    /**
     * Confirming hides the watermark overlay; declining does nothing.
     */
    private fun showRemoveWatermarkDialog() {
        NativeAdDialog(
            context = this,
            onPositiveButtonClick = { showAdsRewardBeforeRemoveWatermark() },
            onNegativeButtonClick = {},
            cancelable = true,
            showAd = true,
            adNativeId = ""
        ).show()
    }
}
