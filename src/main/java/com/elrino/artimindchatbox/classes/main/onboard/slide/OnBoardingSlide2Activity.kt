/*
 * Shows the second onboarding screen, with the same conditional native ad as the first slide, and
 * leads to the third slide. The ad loads only when the onboarding-native flag is on and a network
 * connection is reported. Otherwise, or when loading fails, the ad container is collapsed. Next
 * logs its own analytics event, starts the third slide and finishes this one. Back exits the
 * process.
 */
package com.elrino.artimindchatbox.classes.main.onboard.slide

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import com.elrino.artimindchatbox.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.main.coreai.R as CoreR
import com.ads.control.ads.AperoAd
import com.ads.control.ads.AperoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApNativeAd
import base.BaseActivity
import app.network.NetworkChecker
import databinding.OnBoardingSlide2Binding
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.BasePrefers
import kotlin.system.exitProcess

class OnBoardingSlide2Activity : BaseActivity<OnBoardingSlide2Binding>() {


    override fun getLayoutId(): Int {
        return R.layout.activity_on_boarding_slide2
    }

    override fun initListeners() {
        super.initListeners()

        binding.btnNext.setOnClickListener { onNextButtonClick() }
    }

    override fun initData() {
        super.initData()

        // Load native ad
        loadNativeAd()
    }

    /**
     * Loads and displays native ad.
     */
    private fun loadNativeAd() {
        // The flag is checked first, so when it is off no network query is made and the else
        // branch hides the container.
        if (BasePrefers.prefsInstance.isShowNativeOb() && NetworkChecker.isNetworkConnected(this)) {
            // These are taken from the core module's resource ids, not the binding. They are kept
            // in locals so the load callback can fill them later.
            val adNativeLayout: FrameLayout = findViewById(CoreR.id.fl_native_ad)
            val shimmerLayout: ShimmerFrameLayout = findViewById(CoreR.id.shimmer_container_native)

            AperoAd.getInstance().loadNativeAdResultCallback(
                this,
                "ca-app-pub-0000000000000000/0000000000",
                R.layout.layout_native_ad_onboarding,
                object : AperoAdCallback() {
                    override fun onAdFailedToLoad(loadAdError: ApAdError?) {
                        super.onAdFailedToLoad(loadAdError)
                        // Collapsing with GONE frees the space the ad would have taken when no ad
                        // arrives.
                        binding.adContainer.visibility = View.GONE
                    }

                    override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                        super.onNativeAdLoaded(nativeAd)
                        // The loaded ad goes into the frame and shimmer views captured before the
                        // request.
                        AperoAd.getInstance().populateNativeAdView(
                            this@OnBoardingSlide2Activity,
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
     * Handles next button click.
     */
    private fun onNextButtonClick() {
        // The numeric suffix marks this as the second slide's tap in analytics.
        AnalyticsTracker.logEvent("onboarding_btn_click_2")
        goToNextSlide()
    }

    /**
     * Navigates to next slide.
     */
    private fun goToNextSlide() {
        startActivity(Intent(this, OnBoardingSlide3Activity::class.java))
        // With this slide finished, the back stack no longer holds either earlier slide.
        finish()
    }

    override fun onBackPressed() {
        // Back does not return to a previous slide; it kills the process with status 0 and skips
        // super.
        exitProcess(0)
    }
}
