package com.elrino.artimindchatbox.classes.main.onboard.slide

import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.manager.AppAdManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.main.coreai.R as CoreR
import ads.AdManager
import ads.NativeAdListener
import admodel.LoadAdError
import admodel.NativeAd
import base.BaseActivity
import network.NetworkChecker
import databinding.OnBoardingSlide3Binding
import viewmodel.OnBoardingViewModel
import callback.OnBoardingCallback
import utils.Analytics
import utils.RemoteConfig
import kotlin.system.exitProcess

/**
 * Third slide of onboarding flow.
 * Handles the completion action.
 */
class OnBoardingSlide3Activity : BaseActivity<OnBoardingSlide3Binding>() {

    /**
     * The view model is scoped to this activity and created lazily.
     */
    private val viewModel: OnBoardingViewModel by viewModels()

    override fun getLayoutRes(): Int {
        return R.layout.activity_on_boarding_slide3
    }

    override fun bindListeners() {
        super.bindListeners()

        binding.btnNext.setOnClickListener {
            onCompleteButtonClick()
        }
    }

    /**
     * The callback is set on the view model before the ad load begins, and it receives this
     * activity.
     */
    override fun initData() {
        super.initData()

        // Set callback
        viewModel.setCallback(OnBoardingCallback(this))

        // Load native ad
        loadNativeAd()
    }

    /**
     * Loads and displays native ad.
     */
    private fun loadNativeAd() {
        // The ad shows only when ads are enabled remotely and the network is up; otherwise the
        // container is hidden.
        if (RemoteConfig.instance().isAdsEnabled() && NetworkChecker.isConnected(this)) {
            val adNativeLayout: FrameLayout = findViewById(CoreR.id.fl_native_ad)
            val shimmerLayout: ShimmerFrameLayout = findViewById(CoreR.id.shimmer_container_native)

            AdManager.get().loadNativeAd(
                this,
                "ca-app-pub-0000000000000000/0000000000",
                R.layout.layout_native_ad_onboarding,
                object : NativeAdListener() {
                    override fun onAdLoading() {
                        super.onAdLoading()
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                        super.onAdFailedToLoad(loadAdError)
                        // A failed ad load collapses the container so the slide shows no empty
                        // space.
                        binding.adContainer.visibility = View.GONE
                    }

                    override fun onNativeAdLoaded(nativeAd: NativeAd) {
                        super.onNativeAdLoaded(nativeAd)
                        AdManager.get().showNativeAd(
                            this@OnBoardingSlide3Activity,
                            nativeAd,
                            adNativeLayout,
                            shimmerLayout
                        )
                    }
                }
            )
        } else {
            binding.adContainer.visibility = View.GONE
        }
    }

    /**
     * Handles complete button click.
     */
    private fun onCompleteButtonClick() {
        Analytics.logEvent("onboarding_btn_click_3")
        // Only the complete button leads here; the event name carries the slide number, 3.
        completeOnboarding()
    }

    /**
     * Marks onboarding as completed and hands over to the app manager.
     */
    private fun completeOnboarding() {
        // The completed flag is set before the interstitial call, so it is already stored when
        // showInterstitial runs.
        viewModel.setCompleted(true)
        // This activity is not finished here, unlike slides 1 and 2.
        AppAdManager.instance().showInterstitial(this)
    }

    override fun onBackPressed() {
        // Back ends the process with status 0 rather than returning to slide 2.
        exitProcess(0)
    }
}
