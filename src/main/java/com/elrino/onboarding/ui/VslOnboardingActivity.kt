package com.elrino.onboarding.ui

import android.view.View
import app.countdown.ActivityNavigator
import app.onboarding.base.VslBaseActivity
import app.vsl.onboarding.VslOnboardingFragment
import com.elrino.artimindchatbox.R
import com.elrino.onboarding.utils.OnboardingConfig
import com.elrino.onboarding.utils.OnboardingPrefs
import databinding.VslActivityOnboardingBinding

/**
 * US video onboarding ("v1"/"v2"): one VslOnboardingFragment per screen of the remote
 * "onboarding_screen" list, shown one at a time in the layout's only view (a FrameLayout). Each
 * page's button moves on; after the last one the listener the splash registered in
 * OnboardingConfig decides where the user goes (home when none is set).
 */
class VslOnboardingActivity : VslBaseActivity<VslActivityOnboardingBinding>() {

    private val screens by lazy { OnboardingConfig.parseScreens(OnboardingPrefs.getOnboardingScreen()) }

    override fun getLayoutId(): Int = R.layout.vsl_activity_onboarding

    private var currentPage = 0

    override fun onBindingCreated() {
        setNavBarHidden(true)
        // The layout's FrameLayout carries no id; a fragment container needs one.
        if (binding.root.id == View.NO_ID) binding.root.id = View.generateViewId()
        if (screens.isEmpty()) completeOnboarding() else showPage(0)
    }

    private fun showPage(position: Int) {
        currentPage = position
        supportFragmentManager.beginTransaction()
            .replace(binding.root.id, VslOnboardingFragment.newInstance(screens[position]))
            .commit()
    }

    fun moveToNextPage() {
        val next = currentPage + 1
        if (next < screens.size) showPage(next) else completeOnboarding()
    }

    private fun completeOnboarding() {
        OnboardingConfig.getCallback()?.invoke() ?: ActivityNavigator.getInstance().openHome(this)
        finish()
    }
}
