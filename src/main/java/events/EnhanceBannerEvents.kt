package events

import com.elrino.artimindchatbox.utils.AnalyticsTracker

/**
 * The enhance banner on the US art tab: one fixed event name, no parameters.
 */
object EnhanceBannerEvents {

    fun logBannerButtonClick() {
        AnalyticsTracker.instance.logEvent("home_enhance_banner_click")
    }
}
