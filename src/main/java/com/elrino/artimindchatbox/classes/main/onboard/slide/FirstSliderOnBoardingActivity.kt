/*
 * Shows the first onboarding slide. Tapping its primary text logs an analytics event, starts the
 * second slide and finishes this one so it leaves the back stack. Pressing back ends the whole
 * process instead of returning to an earlier screen.
 */
package com.elrino.artimindchatbox.classes.main.onboard.slide

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import base.BaseActivity
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import app.ui.binding.InfoCardBinding
import app.di.LayoutIds
import kotlin.system.exitProcess

/**
 * First slide of onboarding.
 */
class FirstSliderOnBoardingActivity : BaseActivity<InfoCardBinding>() {

    override fun getLayoutId(): Int {
        return LayoutIds.firstSlider
    }

    override fun initViews() {
        super.initViews()
        binding.primaryText.setOnClickListener {
            onNextClicked(it)
        }
    }

    private fun onNextClicked(it: View) {
        AnalyticsTracker.logEvent("onboarding_btn_click_1")
        openNextScreen()
    }

    /**
     * open next screen
     */
    private fun openNextScreen() {
        startActivity(Intent(this, SecondSliderOnBoardingActivity::class.java))
        finish()
    }

    @Suppress("DEPRECATION")
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Calls exitProcess instead of super, so the process ends with no activity popped; the
        // lint suppression covers the missing super call.
        exitProcess(0)
    }
}
