/*
 * Shows the first onboarding screen with an optional native ad, then moves on to the second slide.
 * The ad is requested only when the stored onboarding-native flag is on and the device reports a
 * network connection. If either check fails, or the load itself fails, the ad container is
 * collapsed. A Next tap logs an analytics event, starts the second slide and finishes this one.
 * Back ends the whole process.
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
import databinding.OnBoardingSlide1Binding
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.BasePrefers
import kotlin.system.exitProcess

class OnBoardingSlide1Activity : BaseActivity<OnBoardingSlide1Binding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_on_boarding_slide1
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
        // Both checks must pass. Because of short-circuit evaluation, the network check runs only
        // when the flag is on.
        if (BasePrefers.prefsInstance.isShowNativeOb() && NetworkChecker.isNetworkConnected(this)) {
            // These views are looked up by id from the core module's resources rather than through
            // the binding. The callback below captures them for later use.
            val adNativeLayout: FrameLayout = findViewById(CoreR.id.fl_native_ad)
            val shimmerLayout: ShimmerFrameLayout = findViewById(CoreR.id.shimmer_container_native)

            AperoAd.getInstance().loadNativeAdResultCallback(
                this,
                "ca-app-pub-0000000000000000/0000000000",
                R.layout.layout_native_ad_onboarding,
                object : AperoAdCallback() {
                    override fun onAdFailedToLoad(loadAdError: ApAdError?) {
                        super.onAdFailedToLoad(loadAdError)
                        // GONE removes the container from layout, so a failed load leaves no empty
                        // slot on the screen.
                        binding.adContainer.visibility = View.GONE
                    }

                    override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                        super.onNativeAdLoaded(nativeAd)
                        // The ad is rendered into the frame and shimmer views that were looked up
                        // before the request was made.
                        AperoAd.getInstance().populateNativeAdView(
                            this@OnBoardingSlide1Activity,
                            nativeAd,
                            adNativeLayout,
                            shimmerLayout
                        )
                    }
                }
            )
        } else {
            // Same collapsed state as the failure path, so the screen looks identical whether the
            // ad was skipped or failed.
            binding.adContainer.visibility = View.GONE
        }
    }

    /**
     * Handles next button click.
     */
    private fun onNextButtonClick() {
        AnalyticsTracker.logEvent("onboarding_btn_click_1")
        goToNextSlide()
    }

    /**
     * Navigates to next slide.
     */
    private fun goToNextSlide() {
        startActivity(Intent(this, OnBoardingSlide2Activity::class.java))
        // Finishing removes this slide from the back stack, so the second slide cannot return to
        // it.
        finish()
    }

    override fun onBackPressed() {
        // Overrides back handling without calling super and terminates the process with status 0,
        // rather than closing only this screen.
        exitProcess(0)
    }
}
