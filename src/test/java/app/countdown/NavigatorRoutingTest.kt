/*
 * Drives the activity navigator singleton from a real activity and reads the route in one of two
 * ways. One is the next start the shadow recorded; the other is the component of the intent the
 * navigator returns. Within each test the preferences the navigator reads are set step by step on
 * the AppPreferences singleton. Later assertions rely on the earlier settings still being in
 * place, such as the region chosen at the start.
 */
package app.countdown

import android.app.Activity
import com.elrino.artimindchatbox.classes.india.home.HomeActivity
import com.elrino.artimindchatbox.classes.main.onboard.OnBoardingByStepActivity
import com.elrino.artimindchatbox.classes.main.onboardv2.OnboardingV2Activity
import com.elrino.artimindchatbox.classes.main.subscription.SubscriptionActivity
import com.elrino.artimindchatbox.classes.us.home.UsHomeActivity
import com.elrino.artimindchatbox.classes.us.sub.UsSubscriptionEntryPackActivity
import com.elrino.artimindchatbox.classes.us.sub.convert.UsSubscriptionConvertThreePackageActivity
import com.elrino.artimindchatbox.classes.us.sub.convert1.SubConvert1Activity
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.onboarding.ui.VslOnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The navigator's routing rules: the region picks the home, the remote paywall variant (US sub UI, India's convert
 * flag and convert count) picks the paywall, and the onboarding state picks onboarding or home.
 */
@RunWith(RobolectricTestRunner::class)
class NavigatorRoutingTest {
    private val navigator = ActivityNavigator.getInstance()
    /**
     * JUnit creates a new instance for each test, so each test gets its own caller activity.
     */
    private val caller: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * This is a getter, not a stored value, so each use fetches the current AppPreferences
     * instance.
     */
    private val prefs get() = AppPreferences.getInstance()

    /**
     * nextStartedActivity removes the start it returns, so each call sees only the activity
     * started since the previous call, or null.
     */
    private fun opened(): String? = shadowOf(caller).nextStartedActivity?.component?.className

    @Test
    fun regionPicksTheHome() {
        // With the US region the navigator opens the US home; with IN it opens the India home.
        prefs.setUserGroupCountry("US")
        navigator.openHome(caller)
        assertEquals(UsHomeActivity::class.java.name, opened())
        prefs.setUserGroupCountry("IN")
        navigator.openHome(caller)
        assertEquals(HomeActivity::class.java.name, opened())
    }

    @Test
    fun paywallVariantPicksThePaywall() {
        prefs.setUserGroupCountry("US")
        // With the US region the sub UI value decides the screen: old gives the plain subscription
        // screen and new gives the entry-pack screen.
        prefs.setSubUi("old")
        assertEquals(SubscriptionActivity::class.java.name, navigator.createSubscriptionFlowIntent(caller, "home").component?.className)
        prefs.setSubUi("new")
        assertEquals(UsSubscriptionEntryPackActivity::class.java.name, navigator.createSubscriptionFlowIntent(caller, "home").component?.className)

        prefs.setUserGroupCountry("IN")
        // For India the convert flag is checked first. Off gives the plain subscription screen
        // whatever the convert count.
        prefs.setSubConvertUiIndia(false)
        assertEquals(SubscriptionActivity::class.java.name, navigator.createSubscriptionFlowIntent(caller, "home").component?.className)
        prefs.setSubConvertUiIndia(true)
        // India's first convert paywalls (count 2 by default) are SubConvert1, later ones the three-package screen
        assertEquals(SubConvert1Activity::class.java.name, navigator.createSubscriptionFlowIntent(caller, "home").component?.className)
        // With the flag on, raising the convert count to 5 switches to the three-package screen.
        prefs.setConvertTime(5)
        assertEquals(UsSubscriptionConvertThreePackageActivity::class.java.name, navigator.createSubscriptionFlowIntent(caller, "home").component?.className)
    }

    @Test
    fun onboardingStatePicksOnboardingOrHome() {
        prefs.setUserGroupCountry("US")
        // For US the onboarding UI value picks the screen: v1 opens the onboarding library screen
        // and v0 the step-by-step one.
        prefs.setOnboardingUi("v1")
        navigator.openHomeConditional(caller)
        assertEquals(VslOnboardingActivity::class.java.name, opened())
        prefs.setOnboardingUi("v0")
        navigator.openHomeConditional(caller)
        assertEquals(OnBoardingByStepActivity::class.java.name, opened())

        prefs.setUserGroupCountry("IN")
        // For India, onboarding style "sub" opens the second onboarding screen.
        prefs.setOnboardingStyle1("sub")
        navigator.openHomeConditional(caller)
        assertEquals(OnboardingV2Activity::class.java.name, opened())

        // With the first-onboard flag set to true, the same India call opens the home instead,
        // while the style setting stays unchanged.
        prefs.setIsFirstOnboardScreen(true)
        navigator.openHomeConditional(caller)
        assertEquals(HomeActivity::class.java.name, opened())
    }
}
