/*
 * Shows the second onboarding page in either the old or the new style, chosen by a stored UI mode,
 * plus a native ad slot. setupUI runs from BaseFragment.onCreateView after binding exists. It lays
 * out the background and text first, then wires the ad. Purchasers, or users with native
 * onboarding ads turned off, get an invisible slot. Everyone else sees the slot driven by the
 * second onboarding ad LiveData.
 */
package com.elrino.artimindchatbox.classes.main.onboard.fragment

import android.view.View
import androidx.core.content.ContextCompat
import com.ads.control.ads.AperoAd
import com.ads.control.billing.AppPurchase
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.base.BaseFragment
import com.elrino.artimindchatbox.databinding.FragmentOnboardingSlide2Binding
import com.elrino.artimindchatbox.utils.AdsUtils
import com.elrino.artimindchatbox.utils.BasePrefers

class OnBoardingSlide2Fragment : BaseFragment<FragmentOnboardingSlide2Binding>() {

    /**
     * Evaluated at construction time, so a mode change only affects fragments created afterwards;
     * any value other than "new" means the old layout.
     */
    private val isNewUiOnboarding = BasePrefers.prefsInstance.getOnboardingUiMode() == "new"

    override fun getLayoutId(): Int {
        return R.layout.fragment_onboarding_slide2
    }

    override fun setupUI() {
        super.setupUI()
        setUpViewOnBoarding()
        initAds()
    }

    private fun initAds() {
        if (AppPurchase.getInstance()
                .isPurchased() || BasePrefers.prefsInstance.isShowNativeOb().not()
        ) {
            // INVISIBLE keeps the slot's space, so the page layout does not shift.
            binding.frAds.visibility = View.INVISIBLE
            return
        }

        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
        // re-added on the next onCreateView.
        AdsUtils.nativeAdOnBoarding2.observe(viewLifecycleOwner) {
            if (it != null) {
                AperoAd.getInstance().populateNativeAdView(
                    myActivity,
                    it,
                    binding.frAds,
                    binding.flShimmer.shimmerContainerNative
                )
            } else {
                // While the second-slide request is still in progress, a null value keeps the slot
                // visible for the shimmer. It is hidden only after loading ended with no ad.
                if (!AdsUtils.requestNativeOB2InProcess) {
                    binding.frAds.visibility = View.INVISIBLE
                }
            }
        }
    }


    private fun setUpViewOnBoarding() {
        if (isNewUiOnboarding) {
            binding.root.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.img_bg_new_onboarding_2_2x)
        } else {
            binding.root.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_010101
                )
            )
        }

        binding.imgBackgroundOnboarding.visibility = if (!isNewUiOnboarding) View.VISIBLE else View.GONE

        binding.layoutTextOnboardingOld.root.visibility = if (!isNewUiOnboarding) View.VISIBLE else View.GONE
        binding.layoutTextOnboardingNew.root.visibility = if (isNewUiOnboarding) View.VISIBLE else View.GONE

        // Text is set in both blocks regardless of mode; the visibility lines above pick the one
        // shown.
        binding.layoutTextOnboardingOld.tvTitle.text =
            getString(R.string.on_boarding_slide2_content1)
        binding.layoutTextOnboardingOld.tvDescription.text =
            getString(R.string.on_boarding_slide2_content2)

        binding.layoutTextOnboardingNew.tvTitle.text =
            getString(R.string.onboard_title_slide_2_new)
        binding.layoutTextOnboardingNew.tvDescription.text =
            getString(R.string.onboard_description_slide_2_new)
    }

}
