/*
 * Shows the outcome of one image generation inside a result card. At view creation it reads an
 * error code and an aspect ratio from the arguments, and takes the result path and bitmap from the
 * shared PhotoManager. It then switches the card to either the result layout or the error layout.
 * It writes ERROR or SUCCESS to the activity-scoped GenerateResultViewModel, so the hosting
 * activity sees the same state. Each click handler forwards to INGenerateResultActivity, and
 * premium status is checked both at view creation and on every resume.
 */
package com.elrino.artimindchatbox.classes.india.result

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.billing.PremiumManager
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.AppUtils
import com.elrino.artimindchatbox.utils.ImageLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.di.StringRes as CommonStrings
import app.ui.binding.ResultCardBinding
import app.analytics2.PhotoManager
import ui.report.EmailReporter
import app.di.DrawableRes
import app.di.IdsMain
import app.ui.result.GenerateResultViewModel
import app.ui.result.GenerationState

class ImageResultFragment : Fragment() {

    companion object {
        /**
         * Arguments are set only when a bundle is given. With a null bundle, readArguments falls
         * back to -1 and "W, 1:1".
         */
        fun newInstance(bundle: Bundle?): ImageResultFragment {
            return ImageResultFragment().apply {
                bundle?.let {
                    arguments = bundle
                }
            }
        }
    }

    private lateinit var binding: ResultCardBinding
    private val viewModel: GenerateResultViewModel by activityViewModels()
    /**
     * Filled from PhotoManager.resultPath in setupViews. Null selects the error layout and makes
     * onEmailClick do nothing.
     */
    private var imageUrl: String? = null
    private var errorCode: Int? = null
    /**
     * Dimension-ratio string for ConstraintLayout, applied to both image views. "W, 1:1" gives a
     * square whose width is derived from its height.
     */
    private var ratioSize: String = "W, 1:1"
    /**
     * Lazy, so the reporter is built on the first email click, after onAttach has set
     * attachContext.
     */
    private val feedbackHelper: EmailReporter by lazy { createFeedbackHelper() }
    private lateinit var attachContext: Context

    private fun createFeedbackHelper(): EmailReporter {
        return EmailReporter(attachContext, this)
    }

    private fun onEmptyClick(v: View) {

    }

    /**
     * The callback passed to the dialog hides actionGroup when the activity invokes it.
     * onImageClick does the same for secondImage.
     */
    private fun onPreviewClick(v: View) {
        (activity as? INGenerateResultActivity)?.showRemoveWatermarkDialog {
            binding.actionGroup.isInvisible = true
        }
    }

    private fun onImageClick(v: View) {
        (activity as? INGenerateResultActivity)?.showRemoveWatermarkDialog {
            binding.actionGroup.isInvisible = true
        }
    }

    private fun onDownloadClick(v: View) {
        (activity as INGenerateResultActivity?)?.downloadPhotoFullHD(true)
    }

    private fun onRegenerateClick(v: View) {
        (activity as INGenerateResultActivity?)?.showRegenerateDialog()
    }

    private fun onTryAgainClick(v: View) {
        (activity as INGenerateResultActivity?)?.changePhoto()
    }

    private fun onEditClick(v: View) {
        (activity as INGenerateResultActivity?)?.openUnlockPromo()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before readArguments and setupViews run. Arguments are read first
        // so that errorCode and ratioSize are set before setupViews uses them.
        binding = ResultCardBinding.inflate(inflater, container, false)
        (activity as? INGenerateResultActivity)?.trackEvent("result_photo_success_view")
        readArguments()
        setupViews()
        return binding.root
    }

    /**
     * Shows the error panel and the original card, and hides the content, the download button and
     * the regenerate badge before choosing the message.
     */
    private fun showErrorState() {

        binding.errorBinding.root.isVisible = true
        binding.originalCard.isVisible = true
        binding.rootLayout.isInvisible = true
        binding.primaryButton.isInvisible = true
        binding.badgeImage.isInvisible = true

        updateErrorMessage()
    }

    private fun showResultState() {
        // Hiển thị kết quả
        imageUrl?.let {
            ImageLoader.loadUrl(
                binding.previewImage,
                it
            )
        }
        // The bitmap is drawn with 16dp rounded corners. This is skipped when there is no context
        // or PhotoManager holds no bitmap.
        context?.let { ctx ->
            PhotoManager.getInstance().bitmap?.let { bitmap ->
                Glide.with(this)
                    .load(bitmap)
                    .transform(RoundedCorners(AppUtils.dpToPx(ctx, 16)))
                    .into(binding.resultImage)
            }
        }
        binding.firstImage.isVisible = true
        binding.resultCard.isVisible = false
        binding.badgeImage.isInvisible = true
    }

    private fun readArguments() {
        // Lấy arguments
        errorCode = arguments?.getInt("key_error_code_generate", -1) ?: -1
        ratioSize = arguments?.getString("ratio_size")?:"W, 1:1"
    }

    private fun setupViews() {


        // Kiểm tra premium
        val isPremium = PremiumManager.getInstance().isPremium()
        // isInvisible keeps the group's space, so hiding it for premium users does not shift the
        // rest of the layout.
        binding.actionGroup.isInvisible = isPremium

        // Setup UI
        binding.secondaryButton.isVisible = false

        // Set reward icon nếu cần
        if (AppPreferences.getInstance().isRewardDownloadPhoto() && !isPremium) {
            binding.primaryButton.setIconResource(DrawableRes.icReward)
        }


        // Comes from PhotoManager rather than the arguments. A null value means generation
        // produced no result.
        imageUrl = PhotoManager.getInstance().resultPath
        binding.previewImage.isVisible = true
        binding.resultImage.isInvisible = true
        if (imageUrl == null) {
            // AI failed - url null
            showErrorState()
            // The view model state is written after the views are switched, in both branches.
            viewModel.resultState.value = GenerationState.ERROR
        } else {
            // Hiển thị kết quả
            showResultState()
            viewModel.resultState.value = GenerationState.SUCCESS
        }

        // Runs after either branch, so both image views share the requested ratio whatever the
        // outcome.
        applyConstraints()

        setupClickListeners()
    }

    // Cập nhật message error
    private fun updateErrorMessage() {
        // Only 429, 503 and -1 are handled. Any other code keeps the layout's label text and
        // leaves titleText and subtitleText unchanged. For example, 429 shows the try-again text
        // (subtitleText) and hides the more-styles text (titleText), while 503 does the reverse.
        when (errorCode) {
            429 -> {
                binding.errorBinding.labelText.text = getString(IdsMain.errorTooManyRequests)
                binding.subtitleText.isVisible = true
                binding.titleText.isInvisible = true
            }

            503 -> {
                binding.errorBinding.labelText.text = getString(IdsMain.errorServerBusy)
                binding.subtitleText.isInvisible = true
                binding.titleText.isVisible = true
            }

            -1 -> {
                binding.errorBinding.labelText.text = getString(CommonStrings.errorGeneric)
                binding.subtitleText.isVisible = true
                binding.titleText.isInvisible = true
            }
        }
    }

    private fun applyConstraints() {
        // Each pass clones the current layout, so the second pass keeps the ratio the first one
        // set on previewImage.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.contentLayout)
        constraintSet.setDimensionRatio(binding.previewImage.id, ratioSize)
        constraintSet.applyTo(binding.contentLayout)

        val constraintSet2 = ConstraintSet()
        constraintSet2.clone(binding.contentLayout)
        constraintSet2.setDimensionRatio(binding.resultImage.id, ratioSize)
        constraintSet2.applyTo(binding.contentLayout)
    }

    /**
     * Called on every resume, so a purchase made elsewhere takes effect when the user returns.
     * When the user is not premium, nothing is reset.
     */
    private fun refreshPremiumState() {
        // Ẩn groupView và đổi tiêu đề nút nếu đã premium
        if (PremiumManager.getInstance().isPremium()) {
            binding.actionGroup.isInvisible = true
            binding.primaryButton.setText(IdsMain.textDownload)
        }
    }

    /**
     * Mapping: titleText opens more styles, subtitleText changes the photo, firstImage sends a
     * report and badgeImage asks to regenerate.
     */
    private fun setupClickListeners() {
        binding.errorBinding.rootLayout.setOnClickListener(::onEmptyClick)

        binding.iconImage.setOnClickListener(::onPreviewClick)
        binding.secondImage.setOnClickListener(::onImageClick)
        binding.primaryButton.setOnClickListener(::onDownloadClick)
        binding.badgeImage.setOnClickListener(::onRegenerateClick)
        binding.subtitleText.setOnClickListener(::onTryAgainClick)
        binding.overlayBinding.root.setOnClickListener(::onEditClick)
        binding.titleText.setOnClickListener(::onHomeClick)
        binding.firstImage.setOnClickListener(::onEmailClick)
    }

    private fun onHomeClick(view: View) {
        (activity as INGenerateResultActivity?)?.showMoreStyles()
    }

    private fun onEmailClick(view: View) {
        // Nothing is sent without a result path. The style name falls back to "AI Art", and the
        // subject is the report subject followed by " - " and that name.
        imageUrl?.let { url ->
            val item = viewModel.selectedStyle
            val styleName = item?.name ?: "AI Art"
            
            feedbackHelper.sendReport(
                attachContext,
                "report@company.example",
                url,
                getString(IdsMain.reportSubject)+" - $styleName"
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after super.onResume, so the binding built in onCreateView already exists.
        refreshPremiumState()
    }
}
