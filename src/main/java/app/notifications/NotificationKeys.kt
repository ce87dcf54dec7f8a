/*
 * Fixed notification key names. subscriptionKeys holds the five subscription keys, and allKeys
 * holds those five plus the download and restore-generate-times keys. Both getters return the
 * arrays themselves, so a caller's writes change them for every other caller.
 */
package app.notifications

private val subscriptionKeys = arrayOf(
    "NOTIFICATION_SUBSCRIPTION",
    "NOTIFICATION_SUBSCRIPTION_FIRST_VIEW",
    "NOTIFICATION_SUBSCRIPTION_CONTINUE",
    "NOTIFICATION_SUBSCRIPTION_FAIL",
    "NOTIFICATION_SUBSCRIPTION_EXPIRE"
)

private val allKeys = arrayOf(
    "NOTIFICATION_SUBSCRIPTION",
    "NOTIFICATION_SUBSCRIPTION_FIRST_VIEW",
    "NOTIFICATION_SUBSCRIPTION_CONTINUE",
    "NOTIFICATION_SUBSCRIPTION_FAIL",
    "NOTIFICATION_SUBSCRIPTION_EXPIRE",
    "NOTIFICATION_DOWNLOAD",
    "NOTIFICATION_RESTORE_GENERATE_TIMES"
)

fun getAllKeys(): Array<String> = allKeys

fun getSubscriptionKeys(): Array<String> = subscriptionKeys
