/*
 * Displays the outcome of one image generation: a blurred locked preview, an error panel, or the
 * finished image with download, share and other actions. `onCreateView` reads the fragment
 * arguments into fields, then `applyResultState` picks one of the three layouts from those fields
 * and from the shared `PhotoManager` singleton. It also publishes the matching `GenerationState`
 * to the activity-scoped view model, sizes both images to the requested ratio and wires the click
 * listeners. Most clicks are forwarded to `UsGenerateResultActivity`, so they do nothing under any
 * other host. Premium status is checked when the view is built and again on every resume.
 */
package com.elrino.artimindchatbox.classes.us.result

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.analytics2.PhotoManager
import app.billing.PremiumManager
import app.di.StringRes as ErrorStringRes
import app.di.ColorRes
import app.di.DrawableRes
import app.di.IdsMain
import app.ui.binding.ResultCardBinding
import jp.wasabeef.glide.transformations.BlurTransformation
import app.ui.result.GenerateResultViewModel
import app.ui.result.GenerationState
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.AppUtils
import com.elrino.artimindchatbox.utils.ViewAnimations
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import dagger.hilt.android.AndroidEntryPoint
import ui.report.EmailReporter

/**
 * Shows the generated image result with download/share options.
 */
@AndroidEntryPoint
class UsResultFragment : InjectableResultFragment() {

    /**
     * Assigned in `onCreateView`; `refreshPremiumState` checks `isInitialized` because it is
     * public and may run before the view exists.
     */
    private lateinit var binding: ResultCardBinding
    private var isStyleLocked: Boolean = false
    /**
     * Taken from `PhotoManager.resultPath`; null selects the error layout and also gates sharing
     * and the save button.
     */
    private  var imageUrl: String? = null
    /**
     * Stays null when the fragment has no arguments at all, and becomes -1 when arguments exist
     * without the error key.
     */
    private var errorCode: Int? = null
    /**
     * Scoped to the activity, so the host reads the same `resultState` this fragment writes.
     */
    private val viewModel by activityViewModels<GenerateResultViewModel>()
    /**
     * ConstraintLayout dimension-ratio string applied to both images by `applyImageRatio`.
     */
    private var ratioSize: String = "W, 1:1"
    private lateinit var attachContext: Context

    /**
     * Lazy because `attachContext` is only set in `onAttach`; touching this earlier throws on the
     * uninitialized lateinit.
     */
    private val shareHelper by lazy {
        EmailReporter(attachContext, this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logEvent("secretstyle_result_photo_view")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ResultCardBinding.inflate(inflater, container, false)
        // Must run first, since `applyResultState` branches on `isStyleLocked`, `errorCode` and
        // `ratioSize`.
        readArguments()
        applyResultState()
        return binding.root
    }

    // region Lifecycle Helpers ------------------------------------------------

    override fun onResume() {
        super.onResume()
        refreshPremiumState()
    }

    /**
     * For premium users this hides the action group and the standard-download button and changes
     * the primary button's label. Non-premium users and calls made before the view exists return
     * with no change.
     */
    fun refreshPremiumState() {
        if (!PremiumManager.getInstance().isPremium
            || !::binding.isInitialized
        ) return

        binding.actionGroup.visibility = View.INVISIBLE
        binding.secondaryButton.isVisible = false
        binding.primaryButton.setText(IdsMain.M0)
    }

    // region UI Setup ---------------------------------------------------------

    private fun readArguments() {
        // A missing key yields false, so only an explicit true shows the locked layout.
        isStyleLocked = arguments?.getBoolean("isStyleLocked") ?: false
        errorCode = arguments?.getInt("key_error_code_generate", -1)
        ratioSize = arguments?.getString("ratio_size") ?: "W, 1:1"
    }

    private fun applyResultState() {
        binding.primaryButton.setIconResource(DrawableRes.j0)
        // Only non-premium users get the action group and the animated save button.
        if(PremiumManager.getInstance().isPremium){
            binding.actionGroup.visibility = View.INVISIBLE
        } else {
            binding.actionGroup.visibility = View.VISIBLE
            setupSaveButton()
        }

        val photoManager = PhotoManager.getInstance()
        imageUrl = photoManager.resultPath

        // Three outcomes. Locked gives `LOCKED_STYLE`. Not locked with a null `imageUrl` gives
        // `ERROR`. Not locked with a path gives `SUCCESS`.
        when {
            isStyleLocked -> {
                binding.secondaryButton.setTextColor(ContextCompat.getColor(attachContext, ColorRes.b))
                binding.firstImage.isVisible = false
                binding.resultImage.isVisible = true
                // The locked preview shows `PhotoManager.bitmap` through a blur of radius 60; if
                // that bitmap is null the image stays empty.
                photoManager.bitmap?.let { bitmap ->
                    Glide.with(this)
                        .load(bitmap)
                        .apply(RequestOptions.bitmapTransform(BlurTransformation(60)))
                        .into(binding.resultImage)
                }
                binding.secondaryButton.isVisible = false
                showOriginalOnlyLayout()
                viewModel.resultState.value = GenerationState.LOCKED_STYLE
            }
            else -> {
                binding.secondaryButton.setTextColor(ContextCompat.getColor(attachContext, ColorRes.z))
                binding.firstImage.isVisible = true
                binding.resultImage.visibility = View.INVISIBLE
                if (imageUrl == null) {
                    showErrorLayout()
                    viewModel.resultState.value = GenerationState.ERROR
                } else {
                    loadResultImage()
                    viewModel.resultState.value = GenerationState.SUCCESS
                }
            }
        }
        // Setting icon resource 0 removes the icon from the standard-download button when that
        // preference is off.
        if(!AppPreferences.getInstance().isInterDialogSavePhotoStandard()){
            binding.secondaryButton.setIconResource(0)
        }
        // Runs after the layout choice, so the ratio is applied whichever branch was taken.
        applyImageRatio()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // Clicks on the error panel root are consumed and do nothing.
        binding.errorBinding.rootLayout.setOnClickListener {
            onNoOpClick(it)
        }
        binding.iconImage.setOnClickListener {
            onCreateAnotherClick(it)
        }
        binding.secondImage.setOnClickListener {
            onRegenerateClick(it)
        }
        binding.secondaryButton.setOnClickListener {
            onDownloadStandardClick(it)
        }
        binding.primaryButton.setOnClickListener {
            onDownloadBestQualityClick(it)
        }
        binding.badgeImage.setOnClickListener {
            onEditClick(it)
        }
        binding.subtitleText.setOnClickListener {
            onSaveResultClick(it)
        }
        binding.overlayBinding.root.setOnClickListener {
            onRemixClick(it)
        }
        binding.titleText.setOnClickListener {
            onCloseClick(it)
        }
        binding.previewImage.setOnClickListener {
            onShareClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        (activity as? UsGenerateResultActivity)?.showMoreStyleDialog()
    }

    /**
     * Does nothing when `imageUrl` is null. Otherwise the subject joins a string resource with the
     * selected style's name, falling back to "AI Art" when no style is selected.
     */
    private fun onShareClick(view: View) {
        imageUrl?.let {
            shareHelper.sendReportOnce(
                attachContext,
                "support@mail.example",
                it,
                "${getString(IdsMain.v)} - ${
                    viewModel.selectedStyle?.name ?: "AI Art"
                }"
            )
        }
    }

    private fun onNoOpClick(v: View) {
    }

    /**
     * This and `onRegenerateClick` both forward to the same activity method.
     */
    private fun onCreateAnotherClick(v: View) {
        (activity as? UsGenerateResultActivity)?.onRemoveWatermarkClicked()
    }

    private fun onRegenerateClick(v: View) {
        (activity as? UsGenerateResultActivity)?.onRemoveWatermarkClicked()
    }

    private fun onDownloadStandardClick(v: View) {
        logEvent("secretstyle_photo_down_standard_click")
        (activity as? UsGenerateResultActivity)?.downloadStandardPhoto()
    }

    private fun onDownloadBestQualityClick(v: View) {
        logEvent("secretstyle_photo_down_bestquality_click")
        (activity as? UsGenerateResultActivity)?.downloadFullHd(true)
    }

    private fun onEditClick(v: View) {
        (activity as? UsGenerateResultActivity)?.showRegenerateDialog()
    }

    private fun onSaveResultClick(view: View) {
        (activity as? UsGenerateResultActivity)?.onChangePhotoClicked()
    }

    private fun onRemixClick(view: View) {
        (activity as? UsGenerateResultActivity)?.onUnlockResultClicked()
    }

    /**
     * Returns early only when the style is non-null and not secret. A null style still logs, with
     * a null `style_name`.
     */
    private fun logEvent(event: String) {
        val style = PhotoManager.getInstance().styleModel
        if (style?.isSecretStyle == false) return
        AnalyticsTracker.logEventWithBundle(
            event, bundleOf(
                "style_name" to style?.name
            )
        )
    }

    /**
     * Shows the error panel and the original card and hides the result actions.
     * `updateErrorMessage` then picks the label and which of the title and subtitle text views is
     * visible.
     */
    private fun showErrorLayout() {
        binding.errorBinding.root.visibility = View.VISIBLE
        binding.originalCard.visibility = View.VISIBLE
        binding.rootLayout.visibility = View.INVISIBLE
        binding.secondaryButton.visibility = View.GONE
        binding.primaryButton.visibility = View.INVISIBLE
        binding.badgeImage.visibility = View.INVISIBLE
        updateErrorMessage()
    }

    /**
     * Used for the locked case: only the result card and the blurred image stay visible.
     */
    private fun showOriginalOnlyLayout() {
        binding.resultCard.visibility = View.VISIBLE
        binding.rootLayout.visibility = View.INVISIBLE
        binding.secondaryButton.visibility = View.INVISIBLE
        binding.primaryButton.visibility = View.INVISIBLE
        binding.badgeImage.visibility = View.INVISIBLE
        binding.firstImage.visibility = View.INVISIBLE
    }

    private fun loadResultImage() {

        // When the fragment is detached (`context` is null), both image loads are skipped but the
        // visibility changes below still run.
        context?.let { ctx ->
            Glide.with(this).asBitmap().load(imageUrl)
                .transform(RoundedCorners(AppUtils.dpToPx(ctx, 16)))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap, transition: Transition<in Bitmap>?
                    ) {
                        binding.firstImage.setImageBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })

            // `resultImage` is loaded here as well, even though this branch leaves it invisible.
            PhotoManager.getInstance().bitmap?.let { bitmap ->
                Glide.with(this).load(bitmap)
                    .transform(RoundedCorners(AppUtils.dpToPx(ctx, 16)))
                    .into(binding.resultImage)
            }
        }

        binding.resultCard.visibility = View.GONE
        binding.badgeImage.visibility = View.VISIBLE
    }

    private fun setupSaveButton() {
        val timeShow = AppPreferences.getInstance().resultSaveButtonTimeMs
        // The save button is animated in using a delay read from preferences. Its callback,
        // `onSaveClicked`, decides whether the button ends up visible.
        ViewAnimations.animateView(binding.secondaryButton, timeShow, 1f, 400) {
            onSaveClicked(it)
        }
    }

    /**
     * The button is hidden when any of three things holds: the user is premium, there is no result
     * path, or the style is locked. Otherwise it is shown and enabled.
     */
    private fun onSaveClicked(view: View) {
        if (PremiumManager.getInstance().isPremium
            || imageUrl == null
            || isStyleLocked
        ) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            binding.secondaryButton.isEnabled = true
        }
    }

    private fun updateErrorMessage() {
        // 503 shows `titleText`, whose click opens the more-style dialog. 429 and -1 show
        // `subtitleText`, whose click calls `onChangePhotoClicked`. Any other code, including
        // null, leaves the label and both texts untouched.
        when (errorCode) {
            503 -> {
                binding.errorBinding.labelText.text =
                    getString(IdsMain.h0)
                binding.subtitleText.visibility = View.INVISIBLE
                binding.titleText.visibility = View.VISIBLE
            }

            429 -> {
                binding.errorBinding.labelText.text =
                    getString(IdsMain.G0)
                binding.subtitleText.visibility = View.VISIBLE
                binding.titleText.visibility = View.INVISIBLE
            }

            -1 -> {
                binding.errorBinding.labelText.text =
                    getString(ErrorStringRes.f)
                binding.subtitleText.visibility = View.VISIBLE
                binding.titleText.visibility = View.INVISIBLE
            }

        }
    }

    private fun applyImageRatio() {
        // Each set is cloned from the live layout, and the first is applied before the second
        // clone. That way the second set keeps `firstImage`'s new ratio while adding
        // `resultImage`'s.
        val constraintSet = ConstraintSet().apply {
            clone(binding.contentLayout)
            setDimensionRatio(binding.firstImage.id, ratioSize)
        }

        constraintSet.applyTo(binding.contentLayout)

        val constraintSetRemix = ConstraintSet().apply {
            clone(binding.contentLayout)
            setDimensionRatio(binding.resultImage.id, ratioSize)
        }

        constraintSetRemix.applyTo(binding.contentLayout)
    }

    companion object {
        /**
         * With null args the fragment has no arguments, so it reads as unlocked, with a null error
         * code and the default 1:1 ratio.
         */
        fun newInstance(args: Bundle?): UsResultFragment {
            return UsResultFragment().apply {
                args?.let { arguments = it }
            }
        }
    }
}
