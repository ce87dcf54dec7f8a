/*
 * Sends in-app purchase and subscription analytics events, each as a single AnalyticsTracker call
 * whose bundle holds only the caller's arguments. The purchase button, success and view events
 * share the source and convert_number keys, and the onboarding variants carry only the package id.
 * The subscription-trigger event is the only one that checks state before sending.
 */
package app.analytics

import androidx.core.os.bundleOf
import app.text.TriggerManager
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.AppPreferences

/** `iap_*`, `click_X_sub`, and onboarding IAP events. */
object IapEvents {

    /** `iap_btn_click` */
    fun logIapButtonClick(source: String, packageId: String, convertNumber: Int) {
        AnalyticsTracker.logEventWithBundle(
            "iap_btn_click",
            bundleOf(
                "source" to source,
                "package_id" to packageId,
                "convert_number" to convertNumber
            )
        )
    }

    /** `click_X_sub` */
    fun logSubscriptionTrigger(trigger: String) {
        // There are two guards before logging. The event is sent only when the stored preferences
        // mark the user as in the US region, and only when TriggerManager maps the trigger to a
        // source.
        if (!AppPreferences.getInstance().isUsRegion) return
        val source = TriggerManager.getTriggerSource(trigger)
        // An empty or whitespace-only source counts as unmapped, and the call returns without
        // logging anything.
        if (source.isBlank()) return
        AnalyticsTracker.logEventWithBundle(
            "click_X_sub",
            bundleOf("source" to source)
        )
    }

    /** `iap_onboarding_btn_click` */
    fun logOnboardingButtonClick(packageId: String) {
        AnalyticsTracker.logEventWithBundle(
            "iap_onboarding_btn_click",
            bundleOf("package_id" to packageId)
        )
    }

    /** `iap_onboarding_successfull` */
    fun logOnboardingSuccess(packageId: String) {
        AnalyticsTracker.logEventWithBundle(
            "iap_onboarding_successfull",
            bundleOf("package_id" to packageId)
        )
    }

    /** `iap_successfull` */
    fun logIapSuccess(source: String, packageId: String, convertNumber: Int) {
        AnalyticsTracker.logEventWithBundle(
            "iap_successfull",
            bundleOf(
                "source" to source,
                "package_id" to packageId,
                "convert_number" to convertNumber
            )
        )
    }

    /** `iap_view` */
    fun logIapView(source: String, convertNumber: Int) {
        AnalyticsTracker.logEventWithBundle(
            "iap_view",
            bundleOf(
                "source" to source,
                "convert_number" to convertNumber
            )
        )
    }
}
