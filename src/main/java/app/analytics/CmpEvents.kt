package app.analytics

import android.util.Log
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.AppPreferences

/**
 * CMP (Consent Management Platform) Event Tracking
 */
object CmpEvents {
    
    private const val TAG = "CmpEventUtils"

    /** Track the consent event, first time or again */
    fun trackConsentShown() {
        // Note: This method automatically detects if it's first consent or repeat
        if (AppPreferences.getInstance().firstConsentUMP) {
            AnalyticsTracker.instance.logEvent("cmp_consent_first")
        } else {
            AnalyticsTracker.instance.logEvent("cmp_consent_again")
        }
    }

    /** Track when first consent is shown */
    fun trackConsentFirstView() {
        // Each consent event also writes a debug log line under TAG before being sent.
        Log.d(TAG, "logEventRequestConsentFirstView: ")
        AnalyticsTracker.instance.logEvent("request_consent_first_view")
    }

    /** Track when user clicks first consent */
    fun trackConsentFirstClick() {
        Log.d(TAG, "logEventRequestConsentFirstClick: ")
        AnalyticsTracker.instance.logEvent("request_consent_first_click")
    }

    /** Track when second consent is shown */
    fun trackConsentSecondView() {
        Log.d(TAG, "logEventRequestConsentSecondView: ")
        AnalyticsTracker.instance.logEvent("request_consent_second_view")
    }

    /** Track when user clicks second consent */
    fun trackConsentSecondClick() {
        Log.d(TAG, "logEventRequestConsentSecondClick: ")
        AnalyticsTracker.instance.logEvent("request_consent_second_click")
    }

}
