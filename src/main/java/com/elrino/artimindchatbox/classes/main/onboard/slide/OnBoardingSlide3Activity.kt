/*
 * Shows the last onboarding screen, with the same conditional native ad as the earlier slides, and
 * closes the flow. initData attaches a PrefsStore to the activity-scoped view model. The complete
 * button then saves the completed flag through that model and asks the shared ActivityNavigator to
 * open an interstitial. Unlike the first two slides, this screen neither finishes itself nor
 * starts another activity directly. Back ends the whole process.
 */
package com.elrino.artimindchatbox.classes.main.onboard.slide

import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import com.elrino.artimindchatbox.R
import app.countdown.ActivityNavigator
import com.facebook.shimmer.ShimmerFrameLayout
import com.main.coreai.R as CoreR
import com.ads.control.ads.AperoAd
import com.ads.control.ads.AperoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApNativeAd
import base.BaseActivity
import app.network.NetworkChecker
import databinding.OnBoardingSlide3Binding
import app.prefs.PrefsStore
import com.elrino.artimindchatbox.classes.main.onboard.OnBoardingViewModel
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.BasePrefers
import kotlin.system.exitProcess

/**
 * Third slide of onboarding flow.
 * Handles the completion action.
 */
class OnBoardingSlide3Activity : BaseActivity<OnBoardingSlide3Binding>() {

    /**
     * Created lazily on first access and scoped to this activity, so the store assigned in
     * initData stays with the same instance that the button handler later uses.
     */
    private val viewModel: OnBoardingViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.activity_on_boarding_slide3
    }

    override fun initListeners() {
        super.initListeners()

        binding.btnNext.setOnClickListener {
            onCompleteButtonClick()
        }
    }

    override fun initData() {
        super.initData()

        // The store the completed flag is written to
        viewModel.sharedPrefsApi = PrefsStore(this)

        // Load native ad
        loadNativeAd()
    }

    /**
     * Loads and displays native ad.
     */
    private fun loadNativeAd() {
        // Short-circuit order: the network is checked only when the flag allows the ad. A false
        // result on either check takes the else branch.
        if (BasePrefers.prefsInstance.isShowNativeOb() && NetworkChecker.isNetworkConnected(this)) {
            // Looked up from the core module's ids and captured by the callback, because the ad is
            // populated asynchronously.
            val adNativeLayout: FrameLayout = findViewById(CoreR.id.fl_native_ad)
            val shimmerLayout: ShimmerFrameLayout = findViewById(CoreR.id.shimmer_container_native)

            AperoAd.getInstance().loadNativeAdResultCallback(
                this,
                "ca-app-pub-0000000000000000/0000000000",
                R.layout.layout_native_ad_onboarding,
                object : AperoAdCallback() {
                    override fun onAdFailedToLoad(loadAdError: ApAdError?) {
                        super.onAdFailedToLoad(loadAdError)
                        // GONE collapses the container so a failed load leaves no blank area.
                        binding.adContainer.visibility = View.GONE
                    }

                    override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                        super.onNativeAdLoaded(nativeAd)
                        // Renders the ad into the frame and shimmer views captured before the
                        // request.
                        AperoAd.getInstance().populateNativeAdView(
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
        AnalyticsTracker.logEvent("onboarding_btn_click_3")
        // The suffix 3 separates this final tap from the first two slides' events in analytics.
        completeOnboarding()
    }

    /**
     * Marks onboarding as completed and hands over to the app manager.
     */
    private fun completeOnboarding() {
        // The completed flag is set before the interstitial call, so it is already stored when
        // the interstitial shows.
        viewModel.saveFirstSelect(true)
        // The false argument is passed as is. This activity is not finished here, so what replaces
        // it is left to the navigator.
        ActivityNavigator.getInstance().openInterstitial(this, false)
    }

    override fun onBackPressed() {
        // As on the other slides, back terminates the process with status 0 instead of running the
        // default handling.
        exitProcess(0)
    }
}
