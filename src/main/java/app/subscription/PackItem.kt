/*
 * Reads a pack's price from PremiumManager on every access, using the subscription lookup when
 * isRecurring is true and the in-app lookup otherwise; a null price throws.
 */
package app.subscription

import app.billing.PremiumManager

class PackItem(val packId: String, val isRecurring: Boolean) {
    val displayPrice: String get() = if (isRecurring) PremiumManager.getInstance().getSubscriptionPrice(packId)!! else PremiumManager.getInstance().getInAppPrice(packId)!!
}
