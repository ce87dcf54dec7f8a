package com.elrino.artimindchatbox.classes.main.onboardv2

import android.content.Intent
import androidx.activity.viewModels
import app.billing.PremiumManager
import app.countdown.ActivityNavigator
import app.prefs.PrefsStore
import app.ui.binding.PagerBinding2
import base.BaseActivity
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.onboard.OnBoardingViewModel
import com.elrino.artimindchatbox.classes.us.sub.onboard.UsSubOnboardActivity

/**
 * Onboarding outside the US when onboardingStyle1 is "sub": three slides, each with its own next
 * button. The last one marks onboarding done and opens the onboarding subscription offer, or home
 * for a user who may skip it.
 */
class OnboardingV2Activity : BaseActivity<PagerBinding2>() {

    private val viewModel by viewModels<OnBoardingViewModel>()

    override fun getLayoutId(): Int = R.layout.activity_onboarding_v2

    override fun initViews() {
        super.initViews()
        viewModel.sharedPrefsApi = PrefsStore(this)
        val adapter = OnboardV2Adapter()
        adapter.setOnClickNextButton { position ->
            if (position < adapter.itemCount - 1) {
                binding.pager.currentItem = position + 1
            } else {
                finishOnboarding()
            }
        }
        binding.pager.adapter = adapter
    }

    private fun finishOnboarding() {
        viewModel.saveFirstSelect(true)
        if (PremiumManager.getInstance().shouldPassOnBoarding) {
            ActivityNavigator.getInstance().openHome(this)
        } else {
            val intent = Intent(this, UsSubOnboardActivity::class.java)
            intent.putExtra("triggerFrom", "screen_new_sub_from_onboarding")
            startActivity(intent)
        }
        finish()
    }
}
