/*
 * Last onboarding slide. Setup gives the view model a preference store, and a tap on the title
 * text logs a click event, records through the view model that the first selection is done, and
 * asks the navigator to open the home screen. Back terminates the process as on the other slides.
 */
package com.elrino.artimindchatbox.classes.main.onboard.slide

import android.annotation.SuppressLint
import android.view.View
import androidx.activity.viewModels
import base.BaseActivity
import com.elrino.artimindchatbox.classes.main.onboard.OnBoardingViewModel
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import app.ui.binding.ItemSplashBinding
import app.countdown.ActivityNavigator
import app.prefs.PrefsStore
import app.di.LayoutIds
import kotlin.system.exitProcess

/**
 * Third slider of onboarding
 */
class ThirdSliderOnBoardingActivity : BaseActivity<ItemSplashBinding>() {
    private val viewModel: OnBoardingViewModel by viewModels()

    override fun getLayoutId(): Int {
        return LayoutIds.thirdSlider
    }

    override fun initViews() {
        super.initViews()
        binding.titleText.setOnClickListener {
            onFinishClicked(it)
        }
    }

    override fun initListeners() {
        super.initListeners()
        // The view model needs this store before completeOnboarding calls saveFirstSelect, so it
        // is assigned during setup rather than on click.
        viewModel.sharedPrefsApi = PrefsStore(this)
    }

    private fun onFinishClicked(it: View) {
        AnalyticsTracker.logEvent("onboarding_btn_click_3")
        completeOnboarding()
    }

    /**
     * complete onboarding
     */
    private fun completeOnboarding() {
        viewModel.saveFirstSelect(true)
        ActivityNavigator.getInstance().openHome(this)
    }

    @Suppress("DEPRECATION")
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        exitProcess(0)
    }
}
