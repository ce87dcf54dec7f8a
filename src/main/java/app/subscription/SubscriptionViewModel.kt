/*
 * Supplies the three packs and a weekly figure derived from a yearly product's price, which the
 * base view model then formats.
 */
package app.subscription

import app.billing.PremiumManager
import app.purchase.SubscriptionViewModel as BaseSubscriptionViewModel

class SubscriptionViewModel : BaseSubscriptionViewModel() {
    var headline = ""
    var footnote = ""
    val packs = listOf(
        PackItem("artimind.vip.weekly.v203", true),
        PackItem("artimind.vip.yearly.v203.trial3", true),
        PackItem("artimind.vip.lifetime.v203", false)
    )
    val weeklyPriceText: String get() {
        // Dividing by 52,000,000 turns a returned 2,600,000,000 into 50.0.
        val amt = PremiumManager.getInstance().getPriceMicros("artimind.vip.yearly.v203.notrial", 2) / 52_000_000.0
        val cur = PremiumManager.getInstance().getCurrency("artimind.vip.yearly.v203.notrial", 2)
        return formatPrice(amt, cur)
    }
}
