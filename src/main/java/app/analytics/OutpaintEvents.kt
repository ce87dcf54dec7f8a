package app.analytics

import androidx.core.os.bundleOf
import com.elrino.artimindchatbox.utils.AnalyticsTracker

object OutpaintEvents {

    // === Select Photo Screen ===

    /** Track when Next is tapped on the select photo screen */
    fun trackSelectPhotoNextClick() {
        AnalyticsTracker.instance.logEvent("outpaint_select_photo_next_click")
    }

    /** Track when the generation limit popup is shown */
    fun trackLimitPopupView() {
        AnalyticsTracker.instance.logEvent("outpaint_limit_gen_popup_view")
    }

    /** Track when the save success screen is shown */
    fun trackSaveSuccessView() {
        AnalyticsTracker.instance.logEvent("outpaint_save_success_view")
    }

    /** Track when Share is tapped on the save success screen */
    fun trackSaveSuccessShare() {
        AnalyticsTracker.instance.logEvent("outpaint_save_success_share")
    }

    /** Track when enter Preview screen */
    fun trackPregenView() {
        AnalyticsTracker.instance.logEvent("outpaint_pregen_view")
    }

    /** Track when tap Generate button on Preview screen */
    fun trackPregenGenerateClick(ratio: String) {
        // The ratio string is sent as given, with no check or normalisation.
        AnalyticsTracker.instance.logEventWithBundle(
            "outpaint_pregen_generate_click",
            bundleOf("ratio" to ratio)
        )
    }

    /** Track when enter Result screen */
    fun trackResultView() {
        AnalyticsTracker.instance.logEvent("outpaint_result_view")
    }

    /** Track when tap Download button on Result screen */
    fun trackResultDownloadQualityClick() {
        AnalyticsTracker.instance.logEvent("outpaint_result_download_quality_click")
    }

    /**
     * Counterpart of the quality download event for the standard option.
     */
    fun trackResultDownloadStandardClick() {
        AnalyticsTracker.instance.logEvent("outpaint_result_download_standard_click")
    }

    fun trackRegenGenerateClick(ratio: String) {
        // Unlike the other events here, this name has no "outpaint_" prefix, so reports must query
        // it under this exact name.
        AnalyticsTracker.instance.logEventWithBundle(
            "result_regen_generate_click",
            bundleOf("ratio" to ratio)
        )
    }
}
