/*
 * Records each step of the object-removal flow as a parameterless AnalyticsTracker event, from
 * choosing a photo through loading, generation, saving and sharing to going home. Every method
 * sends one fixed event name and keeps no state. Calls can therefore come in any order, and
 * repeated calls log repeated events.
 */
package app.analytics

import com.elrino.artimindchatbox.utils.AnalyticsTracker

/** `remove_object_*`, `remove_*`, and `remove_loading_view` cluster. */
object RemoveObjectEvents {

    /** `remove_object_download_quality_click` */
    fun logDownloadQualityClick() {
        AnalyticsTracker.logEvent("remove_object_download_quality_click")
    }

    /** `remove_object_share_click` */
    fun logShareClick() {
        AnalyticsTracker.logEvent("remove_object_share_click")
    }

    /** `remove_object_save_success_view` */
    fun logSaveSuccessView() {
        AnalyticsTracker.logEvent("remove_object_save_success_view")
    }

    /** `remove_object_generate_success` */
    fun logGenerateSuccess() {
        AnalyticsTracker.logEvent("remove_object_generate_success")
    }

    /** `remove_choose_photo_click_next` */
    fun logChoosePhotoNextClick() {
        AnalyticsTracker.logEvent("remove_choose_photo_click_next")
    }

    /** `remove_choose_photo_view` */
    fun logChoosePhotoView() {
        AnalyticsTracker.logEvent("remove_choose_photo_view")
    }

    /** `remove_loading_view` */
    fun logLoadingView() {
        AnalyticsTracker.logEvent("remove_loading_view")
    }

    /** `remove_home_click` */
    fun logHomeClick() {
        AnalyticsTracker.logEvent("remove_home_click")
    }
}
