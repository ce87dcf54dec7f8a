/*
 * Sends the ttm tab, generation, save, share and watermark or free-time purchase events through
 * AnalyticsTracker, with no state of its own. Parameterless events use logEvent. The generation,
 * result and save events pass a string map to logEventWithParams, and the share event builds a
 * Bundle directly.
 */
package app.analytics

import android.os.Bundle
import com.elrino.artimindchatbox.utils.AnalyticsTracker

/** `ttm_*`, `ttm_ai_*`, and `iap_ttm_*` events. */
object TtmEvents {

    /** `iap_ttm_remove_watermark_click` */
    fun logRemoveWatermarkClick() {
        AnalyticsTracker.logEvent("iap_ttm_remove_watermark_click")
    }

    /** `iap_ttm_free_time_over_click` */
    fun logFreeTimeOverClick() {
        AnalyticsTracker.logEvent("iap_ttm_free_time_over_click")
    }

    /** `tab_ttm_click` */
    fun logTtmTabClick() {
        AnalyticsTracker.logEvent("tab_ttm_click")
    }

    /** `ttm_ai_generate_loading` */
    fun logTtmGenerateLoading() {
        AnalyticsTracker.logEvent("ttm_ai_generate_loading")
    }

    /** `ttm_share_this_prompt_click` */
    fun logSharePromptClick() {
        AnalyticsTracker.logEvent("ttm_share_this_prompt_click")
    }

    /** `ttm_ai_generate` */
    fun logTtmGenerate(modelName: String, category: String?) {
        // A null category is reported as "none", so the category key is always present with a
        // non-null value; the result and save events below make the same substitution.
        AnalyticsTracker.logEventWithParams(
            "ttm_ai_generate",
            mapOf("model" to modelName, "category" to (category ?: "none"))
        )
    }

    /** `ttm_ai_generate_result` */
    fun logTtmGenerateResult(category: String?) {
        AnalyticsTracker.logEventWithParams(
            "ttm_ai_generate_result",
            mapOf("category" to (category ?: "none"))
        )
    }

    /** `ttm_ai_result_save` */
    fun logTtmSaveResult(category: String?) {
        AnalyticsTracker.logEventWithParams(
            "ttm_ai_result_save",
            mapOf("category" to (category ?: "none"))
        )
    }

    /** `ttm_save_success_share` */
    fun logTtmShareSuccess(shareType: String) {
        // The share type is passed through unchanged, so an empty string is sent as it is.
        AnalyticsTracker.logEventWithBundle(
            "ttm_save_success_share",
            Bundle().apply { putString("share_type", shareType) }
        )
    }
}
