/*
 * Wraps an ad-load failure as an exception holding an optional AdError and a message, and compares
 * and hashes instances by both fields.
 */
package com.ads.control.helper.banner.params

import com.google.android.gms.ads.AdError

class FailToLoad(
    private var adError: AdError?,
    override var message: String
) : Exception() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailToLoad) return false

        if (adError != other.adError) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        // A null adError hashes to 0 through Kotlin's nullable hashCode.
        var result = adError.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String = "FailToLoad(${adError?.message ?: "error"})"
}
