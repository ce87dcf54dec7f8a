package com.elrino.artimindchatbox.classes.us.result

// Bound reference to the activity's handleActionNextAfterPurchase()
internal class NextAfterPurchaseRef(
    private val activity: UsGeneratePremiumResultActivity,
) : () -> Unit {
    /**
     * Holds a strong reference to the activity for as long as this object lives.
     */
    override fun invoke() {
        activity.handleActionNextAfterPurchase()
    }
}
