/*
 * Holds one purchase event's name, amount and java.util.Currency; as a data class it compares by
 * these three values.
 */
package iap

import java.util.Currency

data class InAppPurchase(
    val eventName: String,
    val amount: Double,
    val currency: Currency
)
