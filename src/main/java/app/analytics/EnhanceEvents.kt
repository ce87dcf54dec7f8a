/*
 * Reports screen views and taps in the enhance feature as fixed events with no parameters. Each
 * method sends one event through the shared AnalyticsTracker instance, and the caller decides when
 * each one fires.
 */
package app.analytics

import com.elrino.artimindchatbox.utils.AnalyticsTracker

object EnhanceEvents {

    /**
     * Each event name starts with enhance_ and carries no bundle, so this object records no
     * screen, photo or quality details.
     */
    fun trackLimitPopupView() {
        AnalyticsTracker.instance.logEvent("enhance_limit_gen_popup_view")
    }

    fun trackPregenView() {
        AnalyticsTracker.instance.logEvent("enhance_pregen_view")
    }

    fun trackGenerateClick() {
        AnalyticsTracker.instance.logEvent("enhance_pregen_generate_click")
    }

    // === Result Screen ===

    fun trackResultView() {
        AnalyticsTracker.instance.logEvent("enhance_result_view")
    }

    fun trackDownloadQualityClick() {
        AnalyticsTracker.instance.logEvent("enhance_result_download_quality_click")
    }

    // === Save Screen ===

    fun trackSaveView() {
        AnalyticsTracker.instance.logEvent("enhance_save_success_view")
    }

    fun trackSaveShareClick() {
        AnalyticsTracker.instance.logEvent("enhance_save_success_share")
    }
}
