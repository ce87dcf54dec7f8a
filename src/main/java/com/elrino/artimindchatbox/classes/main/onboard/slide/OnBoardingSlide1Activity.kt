package com.elrino.artimindchatbox.classes.main.onboard.slide

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import com.elrino.artimindchatbox.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.main.coreai.R as CoreR
import ads.AdManager
import ads.NativeAdListener
import admodel.LoadAdError
import admodel.NativeAd
import base.BaseActivity
import network.NetworkChecker
import databinding.OnBoardingSlide1Binding
import utils.Analytics
import utils.RemoteConfig
import kotlin.system.exitProcess

/**
 * First onboarding slide: shows an optional native ad and leads to slide 2.
 */
class OnBoardingSlide1Activity : BaseActivity<OnBoardingSlide1Binding>() {

    override fun getLayoutRes(): Int {
        return R.layout.activity_on_boarding_slide1
    }

    override fun bindListeners() {
        super.bindListeners()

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
        // The ad loads only when remote config enables ads and the device is online; otherwise the
        // container is hidden so no empty ad area stays on screen.
        if (RemoteConfig.instance().isAdsEnabled() && NetworkChecker.isConnected(this)) {
            // Both views are looked up before the load starts so the async callback can use them.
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
                        // A failed load hides the container, just as skipping the load does.
                        binding.adContainer.visibility = View.GONE
                    }

                    override fun onNativeAdLoaded(nativeAd: NativeAd) {
                        super.onNativeAdLoaded(nativeAd)
                        AdManager.get().showNativeAd(
                            this@OnBoardingSlide1Activity,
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
        Analytics.logEvent("onboarding_btn_click_1")
        goToNextSlide()
    }

    /**
     * Navigates to next slide.
     */
    private fun goToNextSlide() {
        startActivity(Intent(this, OnBoardingSlide2Activity::class.java))
        // Finishing removes this slide from the back stack, so slide 2 cannot return here.
        finish()
    }

    override fun onBackPressed() {
        // Back ends the whole process with status 0 instead of leaving this slide.
        exitProcess(0)
    }
}
