package tracking

import com.elrino.artimindchatbox.utils.AnalyticsTracker

/**
 * Logs that a purchase starts for a product of billing type 1 (one-time) or 2 (subscription).
 * The paywalls call it under several names; each logs the same `iap_continue_click` event.
 */
object PurchaseTracker {
    val instance: PurchaseTracker get() = this

    fun trackPurchaseStart(packageId: String, billingType: Int) =
        AnalyticsTracker.logPurchaseClick(packageId, billingType)

    fun trackPurchaseClick(packageId: String, billingType: Int) = trackPurchaseStart(packageId, billingType)

    fun logIapAction(packageId: String, billingType: Int) = trackPurchaseStart(packageId, billingType)

    fun logPurchaseAttempt(packageId: String, billingType: Int) = trackPurchaseStart(packageId, billingType)

    fun logPurchaseClick(packageId: String, billingType: Int) = trackPurchaseStart(packageId, billingType)

    fun logPurchaseIntent(packageId: String, billingType: Int) = trackPurchaseStart(packageId, billingType)

    fun logSubsClick(packageId: String, billingType: Int) = trackPurchaseStart(packageId, billingType)
}
