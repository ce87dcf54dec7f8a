package subscription

import app.billing.PremiumManager
import javax.inject.Inject

/** Store prices for the avatar packs, from the billing manager. */
class SubscriptionRepository @Inject constructor() {
    /** The product's price text; empty while the store has not given it. */
    fun getPrice(productId: String): String = PremiumManager.getInstance().getPrice(productId)
}
