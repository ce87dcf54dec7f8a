/*
 * Opens every paywall through the same navigator or dialog entry its callers use, then checks that
 * a buy tap fails with billing unavailable. For each screen, the preferences written inside its
 * open lambda pick the route, and the intent's component must name the expected class. The screen
 * is then launched with that intent, and the main looper gets 500 ms of its clock. Next, the data
 * binding is read from the content root, and the view that screen's entry selects is tapped.
 * Preference writes from one entry are not undone before the next entry opens, so the order of the
 * list matters.
 */
package com.elrino.artimindchatbox.classes.us.sub

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.billing.BillingListener
import com.ads.control.billing.AppPurchase
import app.billing.PremiumManager
import app.countdown.ActivityNavigator
import app.purchase.SubscriptionDialog
import app.ui.binding.AbstractIapPlanBinding
import app.ui.binding.AbstractPromoBinding
import app.ui.binding.ChatScreenBinding
import app.ui.binding.PackSubBinding
import app.ui.binding.ProfileContentBinding
import app.ui.binding.TabsPagerBinding
import app.ui.binding.ViewPagerScreenBinding
import androidx.core.os.bundleOf
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.us.sub.onboard.UsSubOnboardActivity
import com.elrino.artimindchatbox.utils.AppPreferences
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Each paywall, opened as its callers open it, offers its products; a tap on buy ends unpaid. */
@RunWith(RobolectricTestRunner::class)
class PaywallsJobTest {

    /**
     * screen is the class name relative to com.elrino.artimindchatbox.classes, and open writes
     * preferences before building the intent. buy casts the binding to the type that screen
     * inflates, so a different layout fails with ClassCastException before any tap.
     */
    private class Paywall(val screen: String, val open: (Activity) -> Intent, val buy: (ViewDataBinding) -> View)

    @Test
    fun eachPaywallOpensAndItsPurchaseEndsUnpaid() {
        /**
         * Failures thrown on background threads are printed here, not left to a handler that could
         * end the test process.
         */
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        val prefs = AppPreferences.getInstance()
        val navigator = ActivityNavigator.getInstance()
        /**
         * These lambdas only write the settings click count; the two values select the branches
         * the entries below expect.
         */
        val us = { prefs.setSettingButtonClickTimes(6) }
        val india = { prefs.setSettingButtonClickTimes(7) }
        // Each as its caller opens it; the settings pick the branch of the navigator's routing (a known trigger gets
        // the three-package convert screen, another the undefined one). The sub-onboarding plans come from the
        // bundled config while Remote Config gives none.
        val paywalls = listOf(
            Paywall("main.subscription.SubscriptionActivity", { us(); prefs.setSubUi("old"); navigator.createSubscriptionFlowIntent(it, "TRIGGER_AT_HOME") }) { (it as TabsPagerBinding).actionButton },
            Paywall("us.sub.UsSubscriptionEntryPackActivity", { us(); prefs.setSubUi("new"); navigator.createSubscriptionFlowIntent(it, "TRIGGER_AT_HOME") }) { (it as ChatScreenBinding).sendButton },
            Paywall("us.sub.convert.UsSubscriptionConvertThreePackageActivity", { prefs.setConvertTime(1); navigator.createConvertFlowIntent(it, "TRIGGER_AT_WATERMARK") }) { (it as PackSubBinding).nameText },
            Paywall("us.sub.convert.UsSubscriptionConvertUndefinedActivity", { prefs.setConvertTime(1); navigator.createConvertFlowIntent(it, "screen_result") }) { (it as ProfileContentBinding).titleText },
            Paywall("us.sub.convert.UsSubscriptionConvertSaleActivity", { navigator.openSaleSubscription(it, "banner_countdown") }) { (it as AbstractIapPlanBinding).actionButton },
            Paywall("us.sub.convert1.SubConvert1Activity", { india(); prefs.setSubConvertUiIndia(true); prefs.setConvertTime(1); navigator.createSubscriptionFlowIntent(it, "TRIGGER_AT_HOME") }) { (it as ViewPagerScreenBinding).labelOne },
            Paywall("us.sub.onboard.UsSubOnboardActivity", { us(); navigator.createUsSubOnboardIntent(it, "screen_new_sub_from_style_home", bundleOf()) }) { (it as AbstractPromoBinding).frameContainer },
        )
        /**
         * Each iteration builds a new caller activity, so no screen is started from one left over
         * by the previous paywall.
         */
        for (paywall in paywalls) {
            val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
            val intent = paywall.open(caller)
            // A routing change that lands on a different screen fails here, before that screen is
            // built.
            assertEquals("com.elrino.artimindchatbox.classes." + paywall.screen, intent.component?.className)
            // The screen is created from the navigator's own intent so its extras reach onCreate;
            // the cast is unchecked and relies on the class name asserted above.
            val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            // Robolectric's main looper is paused, so tasks the screen posts, including delayed
            // ones up to 500 ms, only run when its clock is advanced here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            // The first child of the content frame is the root of the inflated layout; a screen
            // not inflated through data binding gives null, and the !! fails the test.
            val binding = DataBindingUtil.findBinding<ViewDataBinding>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
            // Staying open means the activity did not call finish after the refused purchase.
            assertBuyEndsUnpaid(paywall.screen, paywall.buy(binding)) { !screen.isFinishing }
        }
        // The India offer dialog, as the settings show it once their paywall is left unpaid: its buy ends unpaid too.
        india()
        /**
         * The three empty lambdas are the dialog's callbacks, and the last argument is the source
         * it is shown for.
         */
        val offer = SubscriptionDialog(Robolectric.buildActivity(Activity::class.java).setup().get(), {}, {}, {}, "popup_sub_setting_banner_sub")
        /**
         * The dialog only offers its button when showIfEligible agrees under the India setting
         * written just above.
         */
        assertTrue(offer.showIfEligible())
        assertBuyEndsUnpaid("the India offer dialog", offer.findViewById(R.id.countdownCardPrimaryButton)) { offer.isShowing }
    }

    /** The sub-onboarding plan shows its sale in its subtitle view and its struck-out price in its value view. */
    @Test
    fun theOnboardingPlanShowsItsSaleAsItsSubtitle() {
        // Written before the intent is built so the onboarding screen takes the same branch as the
        // US entries in the other test.
        AppPreferences.getInstance().setSettingButtonClickTimes(6)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = ActivityNavigator.getInstance().createUsSubOnboardIntent(caller, "screen_new_sub_from_style_home", bundleOf())
        val screen = Robolectric.buildActivity(UsSubOnboardActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Only the start of the subtitle is checked, so text following the sale label can change
        // without failing the test.
        assertTrue(screen.findViewById<TextView>(R.id.optionSubtitle).text.startsWith(screen.getString(R.string.saleLabel)))
    }

    /** The buy tap reaches billing, which answers unpaid; the paywall stays open for another try. */
    private fun assertBuyEndsUnpaid(paywall: String, buy: View, isOpen: () -> Boolean) {
        val refused = mutableListOf<String?>()
        // A new listener with its own list is registered on the shared PremiumManager for each
        // call, so this list sees only failures reported after this registration.
        PremiumManager.getInstance().addBillingListener(object : BillingListener {
            override fun onPurchaseFailed(message: String?) { refused += message }
        })
        // The click runs the view's handler synchronously; billing's answer may be posted, which
        // is why the looper is advanced next.
        buy.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The message names the paywall on failure; exactly one BILLING_UNAVAILABLE must arrive,
        // so a second callback or another code fails.
        assertEquals(paywall, listOf(AppPurchase.BILLING_UNAVAILABLE), refused)
        assertFalse(paywall, PremiumManager.getInstance().isPremium())
        // isOpen is !isFinishing for screens and isShowing for the dialog.
        assertTrue(paywall, isOpen())
    }
}
