/*
 * Runs the billing singleton where no billing service answers. The ready listener is still called
 * with true before setBillingReadyListener returns. Both purchase kinds report the same failure
 * message and leave the user not premium. Reward ads stay allowed, and the product's price is
 * empty.
 */
package app.billing

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PremiumManagerTest {

    @Test
    fun billingIsReadyAtOnceAndAPurchaseAnswersUnpaid() {
        val premium = PremiumManager.getInstance()
        var ready: Boolean? = null
        // ready starts as null, so the assertion below shows that the listener ran synchronously
        // inside this call.
        premium.setBillingReadyListener({ ready = it }, 7000)
        assertEquals(true, ready)

        val events = mutableListOf<String>()
        premium.setBillingListener(object : BillingListener {
            override fun onPurchaseSuccess(productId: String?, purchaseDetails: String?) {
                events += "success"
            }

            override fun onPurchaseFailed(message: String?) {
                events += "failed: $message"
            }
        })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        premium.purchaseSubscription(activity, "artimind.vip.weekly.v203")
        premium.purchaseLifetime(activity, "artimind.vip.lifetime.v203")

        // The list must hold exactly two failures and no success, one for the subscription and one
        // for the lifetime purchase, in call order.
        assertEquals(List(2) { "failed: Billing is not available" }, events)
        assertFalse(premium.isPremium())
        assertTrue(premium.canShowRewardAd())
        assertEquals("", premium.getPrice("artimind.vip.weekly.v203"))
    }
}
