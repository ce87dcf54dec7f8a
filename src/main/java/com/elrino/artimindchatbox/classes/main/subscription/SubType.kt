package com.elrino.artimindchatbox.classes.main.subscription

/**
 * Lists the subscription plans; each value picks the sale badge shown by SubscriptionTypeAdapter.
 */
enum class SubType {
    Weekly, Yearly, LifeTime,
}
