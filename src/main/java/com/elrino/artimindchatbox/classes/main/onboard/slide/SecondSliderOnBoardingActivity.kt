/*
 * Second onboarding slide, wired like the first: a tap on the title view logs its own click event,
 * opens the third slide and finishes this one, while back terminates the process.
 */
package com.elrino.artimindchatbox.classes.main.onboard.slide

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import base.BaseActivity
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import app.ui.binding.DetailBinding
import app.di.LayoutIds
import kotlin.system.exitProcess

class SecondSliderOnBoardingActivity : BaseActivity<DetailBinding>() {

    override fun getLayoutId(): Int {
        return LayoutIds.secondSlider
    }

    override fun initViews() {
        super.initViews()
        binding.titleView.setOnClickListener {
            onNextClicked(it)
        }
    }

    private fun onNextClicked(it: View) {
        AnalyticsTracker.logEvent("onboarding_btn_click_2")
        openNextScreen()
    }

    private fun openNextScreen() {
        startActivity(Intent(this, ThirdSliderOnBoardingActivity::class.java))
        // Finishing here leaves no earlier slide below the next one.
        finish()
    }

    @Suppress("DEPRECATION")
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        exitProcess(0)
    }
}
