package com.elrino.artimindchatbox.classes.main.onboard

import android.os.Looper
import app.prefs.PrefsStore
import com.elrino.artimindchatbox.classes.india.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The step-by-step onboarding (default "ads" style) pages through on its button and ends at home. */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobTest {
    @Test
    fun theLastStepOpensHome() {
        val activity = Robolectric.buildActivity(OnBoardingByStepActivity::class.java).setup().get()
        val next = activity.findViewById<android.view.View>(com.elrino.artimindchatbox.R.id.tvAction)
        var started: android.content.Intent? = null
        repeat(4) {
            if (started == null) {
                next.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                started = shadowOf(activity).nextStartedActivity
            }
        }
        assertEquals(HomeActivity::class.java.name, started?.component?.className)
        assertTrue(PrefsStore(activity).getBoolean("FIST_SELECT_ON_BOARDING", false))
    }
}
