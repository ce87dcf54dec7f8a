package com.elrino.artimindchatbox.classes.main.splash

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import app.repository.RepositoryFactory
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.india.home.HomeActivity
import com.elrino.artimindchatbox.classes.main.language.lfo.LanguageFirstOpenActivity
import com.elrino.artimindchatbox.classes.us.home.UsHomeActivity
import com.elrino.artimindchatbox.classes.us.sub.convert.UsSubscriptionConvertSaleActivity
import com.elrino.artimindchatbox.classes.us.sub.convert.UsSubscriptionConvertThreePackageActivity
import com.elrino.artimindchatbox.cmp.ConsentTutorialActivity
import com.elrino.artimindchatbox.data.database.AppDatabase
import com.elrino.artimindchatbox.utils.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandIn
import java.time.Duration

/**
 * Start-up: the launcher splash, created through the app's Hilt component, waits for its ads and
 * billing and routes by the stored state: a first open goes to the first-open language screen, an
 * open after onboarding to the home of the user's region (with the style catalogue synced into
 * Room), an open from a page link to the home carrying the link, and an open from a notification to
 * that notification's screen; with the consent flow on, the consent screen comes first.
 * The ad stand-in lets the flow go on (the splash's ad wait ends, and the interstitial shown as
 * the sale offer closes hands on to home).
 */
@RunWith(StandIn.Runner::class)
class StartUpRoutingJobTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Starts the activity and returns the intent of the screen it opens once the main looper ran. */
    private fun nextScreen(activity: Activity, seconds: Int = 20): Intent? {
        repeat(seconds) {
            shadowOf(activity).nextStartedActivity?.let { return it }
            // Billing answers within the splash's 7 s wait; the routing runs on the main looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(50)
        }
        return shadowOf(activity).nextStartedActivity
    }

    /** Starts the splash as the launcher (or a notification) does and returns the screen it opens. */
    private fun routeFromSplash(intent: Intent = Intent(app, SplashActivity::class.java)): Intent? =
        nextScreen(Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get())

    private fun onboardingDone(country: String) {
        app.getSharedPreferences(app.packageName + "_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("FIST_SELECT_ON_BOARDING", true).commit()
        AppPreferences.getInstance().setUserGroupCountry(country)
    }

    private fun fromNotification(type: String) =
        Intent(app, SplashActivity::class.java).putExtra("KEY_NOTIFICATION_TYPE", type)

    @Test
    fun firstOpenGoesToTheFirstOpenLanguageScreen() {
        assertEquals(LanguageFirstOpenActivity::class.java.name, routeFromSplash()?.component?.className)
    }

    @Test
    fun withTheConsentFlowOnTheConsentScreenComesFirstAndItsButtonGoesOn() {
        AppPreferences.getInstance().setEnableUmp(true)
        AppPreferences.getInstance().setRequestConsentFlow("v1")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val consentIntent = nextScreen(splash)!!
        assertEquals(ConsentTutorialActivity::class.java.name, consentIntent.component?.className)

        val consent = Robolectric.buildActivity(ConsentTutorialActivity::class.java, consentIntent).setup().get()
        consent.findViewById<View>(R.id.subtitleText).performClick()
        shadowOf(splash).receiveResult(consentIntent, shadowOf(consent).resultCode, null)
        assertEquals(LanguageFirstOpenActivity::class.java.name, nextScreen(splash)?.component?.className)
        val tcf = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
        assertEquals("1", tcf.getString("IABTCF_PurposeConsents", null))
    }

    @Test
    fun afterOnboardingIndiaOpensItsOwnHomeAndTheStylesAreSynced() = runBlocking {
        val database = AppDatabase.getDatabase(app)
        withContext(Dispatchers.IO) { database.clearAllTables() }
        onboardingDone("IN")
        assertEquals(HomeActivity::class.java.name, routeFromSplash()?.component?.className)
        val styles = RepositoryFactory.createStyleRepository(app)
        // The key comes from the Remote Config fetch that the sync starts; its answers reach the main looper.
        var categories = styles.observeCategories().first()
        repeat(20) {
            if (categories.isEmpty()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                Thread.sleep(50)
                categories = styles.observeCategories().first()
            }
        }
        assertEquals(listOf("Anime", "Painting"), categories.map { it.name })
    }

    @Test
    fun aPageLinkOpensTheSplashAndThenTheHomeCarryingTheLink() {
        onboardingDone("US")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.page.example/home"))
        val resolved = app.packageManager.resolveActivity(link, 0)!!.activityInfo.name
        assertEquals(SplashActivity::class.java.name, resolved)
        val home = routeFromSplash(link.setClassName(app, resolved))
        assertEquals(UsHomeActivity::class.java.name, home?.component?.className)
        assertEquals(true, home?.getParcelableExtra("deeplink_data", DeepLinkData::class.java)?.isHomeLink())
    }

    @Test
    fun aDownloadNotificationOpensItsPaywall() {
        val paywall = routeFromSplash(fromNotification("NOTIFICATION_DOWNLOAD"))
        assertEquals(UsSubscriptionConvertThreePackageActivity::class.java.name, paywall?.component?.className)
        assertEquals("TRIGGER_AT_ONBOARDING", paywall?.getStringExtra("KEY_POSITION_TRIGGER"))
    }

    @Test
    fun closingTheSaleOfferFromANotificationShowsTheInterstitialThenHome() {
        onboardingDone("IN")
        // The user's third paywall is the sale offer.
        AppPreferences.getInstance().setConvertTime(3)
        val offer = routeFromSplash(fromNotification("NOTIFICATION_SUBSCRIPTION_FIRST_VIEW"))!!
        assertEquals(UsSubscriptionConvertSaleActivity::class.java.name, offer.component?.className)

        val sale = Robolectric.buildActivity(UsSubscriptionConvertSaleActivity::class.java, offer).setup().get()
        sale.findViewById<View>(R.id.iconTop).performClick()
        assertEquals(HomeActivity::class.java.name, nextScreen(sale, 2)?.component?.className)
    }
}
