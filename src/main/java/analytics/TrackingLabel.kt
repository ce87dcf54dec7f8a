/*
 * Turns a paid ad impression into Firebase Analytics events, one per tier string, each named by
 * appending the tier to paid_ad_impression_. When userTiers is null every fullTiers entry is
 * logged; otherwise only userTiers is consulted.
 */
package analytics

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

data class TrackingLabel(
    val userTiers: List<String>?,
    val fullTiers: List<String>
) {

    /**
     * This constructor leaves userTiers null, so a label built here always logs every given tier.
     */
    constructor(fullTiers: Array<String>) : this(
        null, fullTiers.asList()
    )

    companion object {
        val defaultTiers = arrayOf("user_tier1", "user_tier2", "user_tier3")
    }


    fun logPaidAdImpressions(context: Context?, bundle: Bundle) {
        context ?: return
        if (userTiers == null) {
            fullTiers.forEach {
                FirebaseAnalytics.getInstance(context).logEvent("paid_ad_impression_$it", bundle)
            }
        } else {
            // An empty list or a leading "user_default" tier logs nothing
            if (userTiers.isNotEmpty() && userTiers[0] != "user_default") {
                userTiers.forEach {
                    FirebaseAnalytics.getInstance(context).logEvent("paid_ad_impression_$it", bundle)
                }
            }
        }
    }
}
