/*
 * Shows one page of a three-page onboarding pager. Its position and an optional remote item arrive
 * in the arguments, and the click callback is held in a field. First `onCreate` restores the
 * position and the callback. Then `observeData` reads the item, fills the texts and image from
 * local resources chosen by position and two preference flags, lets any remote values override
 * them, and wires the button. Clicking reports this page's position back to the callback.
 */
package com.elrino.artimindchatbox.classes.us.onboard

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.ui.base.BaseBindingFragment
import com.elrino.artimindchatbox.data.model.UsOnboardingInfoItemResponse
import com.elrino.artimindchatbox.utils.AppPreferences
import com.bumptech.glide.Glide
import app.ui.binding.DialogActionBinding2
import app.di.DimenRes
import app.di.DrawableRes
import app.di.IdsMain
import app.di.LayoutIds

class OnboardingPageFragment : BaseBindingFragment<DialogActionBinding2>() {
    /**
     * Only 0, 1 and 2 pick content. Any other value skips every branch, so the texts bind as empty
     * and the image stays at its default.
     */
    private var position: Int = 0
    /**
     * This stays null until `newInstance` or `onCreate` fills it. While it is null, clicking the
     * button does nothing.
     */
    private var onContinueClick: ((Int) -> Unit)? = null
    private var itemResponse:UsOnboardingInfoItemResponse? = null
    private var title: String? = null
    private var description: String? = null
    private var buttonText: String? = null
    /**
     * This is the local image for the page. It is also the Glide placeholder and error image, so
     * it must be set before `bindRemoteItem` runs.
     */
    private var imageResId: Int = DrawableRes.imgOnboarding1

    override val layoutRes: Int
        get() = LayoutIds.fragmentUsOnboardingPage

    companion object {
        private const val ARG_POSITION = "ARG_POSITION"
        private const val ARG_ITEM_REMOTE_RESPONSE = "ARG_ITEM_REMOTE_RESPONSE"

        /**
         * These fallback gradient colours are used when the remote hex strings are missing or
         * cannot be parsed.
         */
        private val startGradientColor: Int = Color.parseColor("#8550F5")
        private val endGradientColor: Int = Color.parseColor("#FF79E2")
        /**
         * Position and item travel in the arguments. The click callback is kept only in a field,
         * which a page re-created by the framework fills from its activity.
         */
        fun newInstance(position: Int, onClickContinue: (Int) -> Unit,
                        itemResponse:UsOnboardingInfoItemResponse?): OnboardingPageFragment {
            val fragment = OnboardingPageFragment()
            // A null item is stored as null under its key. Later `getParcelable` returns null, and
            // `bindRemoteItem` returns early.
            val args = bundleOf(
                ARG_POSITION to position,
                ARG_ITEM_REMOTE_RESPONSE to itemResponse
            )
            fragment.arguments = args
            fragment.onContinueClick = onClickContinue
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the key is missing, `getInt` gives 0, so the page is treated as the first one.
            position = it.getInt(ARG_POSITION)
        }
        // Re-created by the framework, the page takes the callback its activity gives newInstance.
        if (onContinueClick == null) onContinueClick = (activity as? UsOnboardingActivity)?.let { it::setNextAction }
    }

    override fun observeData() {
        super.observeData()
        // The item must be read before `bindPageContent`, because `bindRemoteItem` reads the field
        // inside it.
        itemResponse = arguments?.getParcelable<UsOnboardingInfoItemResponse>(ARG_ITEM_REMOTE_RESPONSE) as? UsOnboardingInfoItemResponse
        bindPageContent()
        setupContinueButton()
    }

    private fun bindPageContent() {
        // The new set is used only when both flags are true. For example, with both on, position 1
        // shows `onboardingTitle1` with `imgNewOnboarding2`: the old first page's texts move to
        // the second slot.
        val shouldUseNewOnboarding = AppPreferences.getInstance()
            .isOnboardingUiV1 && AppPreferences.getInstance().isOnboardingT2mNew

        if (shouldUseNewOnboarding && position == 0) {
            title = getString(IdsMain.newOnboardingTitle1)
            description = getString(IdsMain.newOnboardingDescription1)
            buttonText = context?.getString(IdsMain.nextButtonText)
            imageResId = DrawableRes.imgNewOnboarding1
        } else if (shouldUseNewOnboarding && position == 1) {
            title = context?.getString(IdsMain.onboardingTitle1)
            description = context?.getString(IdsMain.onboardingDescription1)
            buttonText = context?.getString(IdsMain.nextButtonText)
            imageResId = DrawableRes.imgNewOnboarding2
        } else if (shouldUseNewOnboarding && position == 2) {
            title = context?.getString(IdsMain.onboardingTitle2)
            description = context?.getString(IdsMain.onboardingDescription2)
            // In both sets, only the last page uses `lastPageButtonText`.
            buttonText = context?.getString(IdsMain.lastPageButtonText)
            imageResId = DrawableRes.imgNewOnboarding3
        } else {
            when (position) {
                0 -> {
                    title = context?.getString(IdsMain.onboardingTitle1)
                    description = context?.getString(IdsMain.onboardingDescription1)
                    buttonText = context?.getString(IdsMain.nextButtonText)
                    imageResId = DrawableRes.imgOnboarding1
                }

                1 -> {
                    title = context?.getString(IdsMain.onboardingTitle2)
                    description = context?.getString(IdsMain.onboardingDescription2)
                    buttonText = context?.getString(IdsMain.nextButtonText)
                    imageResId = DrawableRes.imgOnboarding2
                }

                2 -> {
                    title = context?.getString(IdsMain.onboardingTitle3)
                    description = context?.getString(IdsMain.onboardingDescription3)
                    buttonText = context?.getString(IdsMain.lastPageButtonText)
                    imageResId = DrawableRes.imgOnboarding3
                }
            }
        }
        // The empty-string fallbacks cover a detached context and positions outside 0..2.
        binding.subtitleView.text = title ?: ""
        binding.titleView.text = description ?: ""
        binding.actionButton.text = buttonText ?: ""
        binding.iconEnd.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context, imageResId
            )
        )

        // This runs last so that remote values replace the local ones just bound.
        bindRemoteItem()
    }

    private fun setupContinueButton() {
        binding.actionButton.setOnClickListener {
            // The page passes its own position. The activity moves to the next page, or leaves
            // onboarding when the position is 2.
            onContinueClick?.invoke(position)
        }
    }

    private fun bindRemoteItem() {
        // Without a remote item, the local content and the default button background stay as they
        // are.
        val data = itemResponse ?: return

        // A null or empty path keeps the local drawable. Otherwise Glide shows `imageResId` while
        // loading and again if the load fails.
        if (!data.imagePath.isNullOrEmpty()) {
            Glide.with(this)
                .load(data.imagePath)
                .placeholder(imageResId)
                .error(imageResId)
                .into(binding.iconEnd)
        }

        // Each non-null remote text replaces its local text on its own, so a partial item only
        // overrides some fields.
        data.title?.let { binding.subtitleView.text = it }
        data.description?.let { binding.titleView.text = it }
        data.buttonSubmitText?.let { binding.actionButton.text = it }

        // `Color.parseColor` throws on null or malformed input, and `runCatching` turns that into
        // the default. For example, a start colour of "#12" falls back to the preset start colour
        // while a valid end colour is still used.
        val startColor = runCatching { Color.parseColor(data.buttonSubmitStartGradientColor) }
            .getOrDefault(Companion.startGradientColor)
        val endColor = runCatching { Color.parseColor(data.buttonSubmitEndGradientColor) }
            .getOrDefault(Companion.endGradientColor)

        // The gradient runs left to right and gets rounded corners from a dimension resource. It
        // is applied only when a remote item exists.
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(startColor, endColor),
        ).apply { cornerRadius = resources.getDimension(DimenRes.buttonCornerRadius) }

        binding.actionButton.setBackgroundDrawable(gradientDrawable)
    }
}
