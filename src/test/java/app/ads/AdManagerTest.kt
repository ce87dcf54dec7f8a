/*
 * Runs the ad manager singleton with no ad network behind it. The splash ad load must return
 * within one second, and purchase and legal-link events must turn the app-open resume ad off and
 * on again.
 */
package app.ads

import com.ads.control.admob.AppOpenManager
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {

    @Test
    fun splashAdWaitEndsAndPurchasesPauseTheResumeAd() {
        val ads = AdManager.getInstance()
        // With no ad network the splash's wait for its interstitial ends at once.
        runBlocking { withTimeout(1_000) { ads.loadSplashAds() } }

        // Each pausing call is checked against the call that turns resume ads back on: purchase
        // start with purchase cancel, and legal link with splash finish.
        ads.onPurchaseStart()
        assertFalse(AppOpenManager.getInstance().isAppResumeEnabled)
        ads.onPurchaseCancelled()
        assertTrue(AppOpenManager.getInstance().isAppResumeEnabled)

        ads.onLegalLinkOpened()
        assertFalse(AppOpenManager.getInstance().isAppResumeEnabled)
        ads.onSplashFinished()
        assertTrue(AppOpenManager.getInstance().isAppResumeEnabled)
    }
}
