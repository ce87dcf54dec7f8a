/*
 * Sends in-app purchase funnel events through AnalyticsTracker, tagged with a source label derived
 * from the screen that led to the subscription screen. The three logIap methods share one shape.
 * Each returns early when the region flag is off, then maps one of two known screen keys to a
 * source label and logs under its own event name. Any other key, including null or "", logs
 * nothing. The two tap methods read an icon code from AppPreferences and log without checking the
 * flag.
 */
package app.purchase

import androidx.core.os.bundleOf
import com.elrino.artimindchatbox.utils.AppPreferences

/** Тонка обгортка над `AnalyticsTracker`, що вмикається прапорцем з `AppPreferences`. */
object IapSourceTracker {
    /**
     * Read once, when the object is first accessed, so later changes to the preference are not
     * seen here.
     */
    private val analyticsEnabled: Boolean = AppPreferences.getInstance().isUsRegion

    fun isAnalyticsEnabled(): Boolean = analyticsEnabled

    /**
     * Called from SubscriptionDialog's purchase button with the key the dialog was constructed
     * with.
     */
    fun logIapContinue(previousSubScreenSource: String?) {
        if (!analyticsEnabled) return
        when (previousSubScreenSource) {
            "screen_generate_result_btn_download_video" ->
                com.elrino.artimindchatbox.utils.AnalyticsTracker.logEventWithBundle(
                    "iap_continue_click",
                    bundleOf("source" to "pop_up_sub_screen_video_result_btn_download")
                )
            "screen_mystery_box_popup" ->
                com.elrino.artimindchatbox.utils.AnalyticsTracker.logEventWithBundle(
                    "iap_continue_click",
                    bundleOf("source" to "pop_up_sub_pop_up_secret_style_btn")
                )
        }
    }

    fun logIapSuccess(previousSubScreenSource: String?) {
        if (!analyticsEnabled) return
        when (previousSubScreenSource) {
            "screen_generate_result_btn_download_video" ->
                com.elrino.artimindchatbox.utils.AnalyticsTracker.logEventWithBundle(
                    "iap_successfull",
                    bundleOf("source" to "pop_up_sub_screen_video_result_btn_download")
                )
            "screen_mystery_box_popup" ->
                com.elrino.artimindchatbox.utils.AnalyticsTracker.logEventWithBundle(
                    "iap_successfull",
                    bundleOf("source" to "pop_up_sub_pop_up_secret_style_btn")
                )
        }
    }

    fun logIapView(previousSubScreenSource: String?) {
        if (!analyticsEnabled) return
        when (previousSubScreenSource) {
            "screen_generate_result_btn_download_video" ->
                com.elrino.artimindchatbox.utils.AnalyticsTracker.logEventWithBundle(
                    "iap_view",
                    bundleOf("source" to "pop_up_sub_screen_video_result_btn_download")
                )
            "screen_mystery_box_popup" ->
                com.elrino.artimindchatbox.utils.AnalyticsTracker.logEventWithBundle(
                    "iap_view",
                    bundleOf("source" to "pop_up_sub_pop_up_secret_style_btn")
                )
        }
    }

    fun logBannerSettingTap() {
        // Only the part before the first "|" is sent as the icon code. For "a12|x" the event gets
        // "a12", and a value with no "|" is sent whole.
        val iconCode = AppPreferences.getInstance().getBannerPremiumSetting().split("|").getOrNull(0)
        com.elrino.artimindchatbox.utils.AnalyticsTracker.logEventWithBundle(
            "Banner_premium_setting_tap",
            bundleOf("icon_code" to (iconCode ?: ""))
        )
    }

    fun logHomeIconTap() {
        val iconCode = AppPreferences.getInstance().getIconSubHome().split("|").getOrNull(0)
        com.elrino.artimindchatbox.utils.AnalyticsTracker.logEventWithBundle(
            "Home_icon_sub_tap",
            bundleOf("icon_code" to (iconCode ?: ""))
        )
    }
}
