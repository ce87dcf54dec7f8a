package com.elrino.artimindchatbox.classes.main.onboard

import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import app.prefs.PrefsStore
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.india.home.HomeActivity
import com.elrino.artimindchatbox.classes.us.onboard.UsOnboardingActivity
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

    /** The US onboarding, re-created on its first page, still turns to the second page on that page's button. */
    @Test
    fun theUsOnboardingTurnsItsPageAfterBeingRecreated() {
        val screen = Robolectric.buildActivity(UsOnboardingActivity::class.java).setup()
        // The pages come once the onboarding texts are read off the main thread.
        val firstPage = {
            var page: android.view.View? = null
            repeat(100) {
                if (page == null) {
                    shadowOf(Looper.getMainLooper()).idle()
                    page = screen.get().supportFragmentManager.findFragmentByTag("f0")?.view
                    if (page == null) Thread.sleep(20)
                }
            }
            page!!
        }
        firstPage()
        screen.recreate()
        firstPage().findViewById<android.view.View>(R.id.dialog_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, screen.get().findViewById<ViewPager2>(R.id.view_pager).currentItem)
    }
}
