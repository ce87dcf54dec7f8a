/*
 * Shows a tutorial-style consent screen whose subtitle text is the only way out: tapping it logs a
 * click event and finishes. A flag from the launching intent marks the screen as first or later,
 * and it picks both the logged events and the subtitle's text. The flag is set in initData and
 * read by initListeners and the click handler, so it has to be set before either runs. Any destroy
 * of the screen records it as shown in preferences.
 */
package com.elrino.artimindchatbox.cmp

import android.view.View
import androidx.activity.OnBackPressedCallback
import app.analytics.CmpEvents
import app.di.IdsMain
import app.di.LayoutIds
import base.BaseActivity
import app.ui.binding.DetailBinding2
import com.elrino.artimindchatbox.utils.AppPreferences

class ConsentTutorialActivity : BaseActivity<DetailBinding2>() {
    // Swallows back presses so the screen is only left through the button.
    class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {}
    }

    /**
     * Always replaced in initData, so this default of true never reaches the checks below.
     */
    private var isFirstUmpScreen: Boolean = true

    private fun onConsentClick(view: View) {
        if (isFirstUmpScreen) {
            CmpEvents.trackConsentFirstClick()
        } else {
            CmpEvents.trackConsentSecondClick()
        }
        finish()
    }

    override fun getLayoutId(): Int {
        return LayoutIds.consentTutorial
    }

    override fun initData() {
        // With no extras or no such key this is false, treating the launch as a later screen
        // rather than the first.
        isFirstUmpScreen = intent.extras?.getBoolean("is_first_ump_screen") ?: false
    }

    override fun initViews() {
        super.initViews()
        binding.subtitleText.setOnClickListener { onConsentClick(it) }
        // The callback is enabled and does nothing, so back presses never close this screen.
        onBackPressedDispatcher.addCallback(BackPressCallback())
    }

    override fun initListeners() {
        super.initListeners()
        setImmersiveMode(true)
        setLightStatusBars(true)
        if (isFirstUmpScreen) {
            CmpEvents.trackConsentFirstView()
            binding.subtitleText.setText(IdsMain.firstScreenButtonText)
        } else {
            CmpEvents.trackConsentSecondView()
            binding.subtitleText.setText(IdsMain.otherScreenButtonText)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on any destroy, including when the screen closes without a tap.
        AppPreferences.getInstance().setUmpConvert1Shown(true)
    }
}
