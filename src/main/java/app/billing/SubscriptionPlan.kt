package app.billing

/** A paywall product with its billing type: PremiumManager.TYPE_IN_APP (1) or TYPE_SUBSCRIPTION (2). */
data class SubscriptionPlan(val productId: String?, val billingType: Int)
