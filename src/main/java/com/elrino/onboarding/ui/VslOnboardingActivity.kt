package com.elrino.onboarding.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.countdown.ActivityNavigator
import app.onboarding.base.VslBaseActivity
import app.vsl.onboarding.VslOnboardingFragment
import com.elrino.artimindchatbox.R
import com.elrino.onboarding.utils.OnboardingConfig
import com.elrino.onboarding.utils.OnboardingPrefs
import databinding.VslActivityOnboardingBinding

/**
 * US video onboarding ("v1"/"v2"): one VslOnboardingFragment per screen of the remote
 * "onboarding_screen" list. Each page's button moves on; after the last one the listener the
 * splash registered in OnboardingConfig decides where the user goes (home when none is set).
 */
class VslOnboardingActivity : VslBaseActivity<VslActivityOnboardingBinding>() {

    private val screens by lazy { OnboardingConfig.parseScreens(OnboardingPrefs.getOnboardingScreen()) }

    override fun getLayoutId(): Int = R.layout.vsl_activity_onboarding

    override fun onBindingCreated() {
        setNavBarHidden(true)
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = screens.size
            override fun createFragment(position: Int): Fragment =
                VslOnboardingFragment.newInstance(screens[position])
        }
        if (screens.isEmpty()) completeOnboarding()
    }

    fun moveToNextPage() {
        val next = binding.viewPager.currentItem + 1
        if (next < screens.size) binding.viewPager.currentItem = next else completeOnboarding()
    }

    private fun completeOnboarding() {
        OnboardingConfig.getCallback()?.invoke() ?: ActivityNavigator.getInstance().openHome(this)
        finish()
    }
}
