/*
 * Callbacks the subscription dialog uses to report a chosen pack or a close.
 */
package app.subscription

interface SubscriptionListener {
    fun onPackSelected(pack: PackItem)
    fun onDismiss()
}
