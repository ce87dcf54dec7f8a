package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics2.PhotoManager
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.main.coreai.model.StyleModel

/**
 * Preview flow event tracking
 */
object PreviewEvents {

    /** Track when user clicks back on preview */
    fun trackBackClick() {
        AnalyticsTracker.instance.logEvent("pregen_back_click")
    }

    /** Track when user clicks create more on preview */
    fun trackCreateMoreClick(styleModel: StyleModel, position: Int) {
        // Starts from the shared style parameters and adds the position on top.
        val bundle: Bundle = AnalyticsTracker.instance.buildStyleParams(styleModel)
        bundle.putInt("style_position", position)
        // category_name is always "Trending", whatever the style's own category.
        bundle.putString("category_name", "Trending")
        AnalyticsTracker.instance.logEventWithBundle("save_photo_create_more", bundle)
    }

    /** Track when user clicks more style on preview */
    fun trackMoreStyleClick(styleModel: StyleModel, position: Int) {
        val bundle: Bundle = AnalyticsTracker.instance.buildStyleParams(styleModel)
        bundle.putInt("style_position", position)
        AnalyticsTracker.instance.logEventWithBundle("save_photo_more_style_click", bundle)
    }

    /** Track when user clicks next on preview */
    fun trackNextClick() {
        AnalyticsTracker.instance.logEvent("preview_style_next_click")
    }
    
    fun trackTryFreeLockClick(styleModel: StyleModel) {
        AnalyticsTracker.instance.logEventWithBundle("result_iap_lock_pop_up_tryfree_click", AnalyticsTracker.instance.buildStyleParams(styleModel))
    }

    fun trackTryFreeClick(styleModel: StyleModel) {
        AnalyticsTracker.instance.logEventWithBundle("result_iap_lock_tryfree_click", AnalyticsTracker.instance.buildStyleParams(styleModel))
    }

    fun trackSuccessTryFreeClick(styleModel: StyleModel) {
        // Event names are matched as plain strings, so keep each spelling exactly as it is.
        AnalyticsTracker.instance.logEventWithBundle("result_sucess_tryfree_click", AnalyticsTracker.instance.buildStyleParams(styleModel))
    }

    fun trackAlleDorTabClick() {
        AnalyticsTracker.instance.logEvent("tab_ai_art_click")
    }

    /**
     * Same payload as trackAlleDorStyleButtonClick but under a different event name. This one needs
     * a non-null name.
     */
    fun trackAlleDorPreviewClick(styleName: String) {
        AnalyticsTracker.instance.logEventWithBundle(
            "alledor_preview_style_btn_click", 
            bundleOf("style_name" to styleName)
        )
    }
    /**
     * A null styleName is stored as a null value under "style_name".
     */
    fun trackAlleDorStyleButtonClick(styleName: String?) {
        AnalyticsTracker.instance.logEventWithBundle(
            "ai_art_preview_style_btn_click", 
            bundleOf("style_name" to styleName)
        )
    }

    /** Track when user clicks share button */
    fun trackShareClick(styleModel: StyleModel, shareType: String) {
        val bundle: Bundle = AnalyticsTracker.instance.buildStyleParams(styleModel)
        bundle.putString("share_type", shareType)
        AnalyticsTracker.instance.logEventWithBundle("save_photo_successfully_share", bundle)
    }

    /** Track when user clicks share button on a saved video */
    fun trackVideoShareClick(styleModel: StyleModel, shareType: String, videoName: String?) {
        val bundle: Bundle = AnalyticsTracker.instance.buildStyleParams(styleModel)
        bundle.putString("share_type", shareType)
        // videoName may be null and is then stored as null.
        bundle.putString("video_name", videoName)
        AnalyticsTracker.instance.logEventWithBundle("video_save_successfully_share", bundle)
    }

    /** Track when preview page is shown */
    fun trackPreviewView() {
        AnalyticsTracker.instance.logEvent("preview_style_view")
    }
    
    fun trackLockView(styleModel: StyleModel) {
        AnalyticsTracker.instance.logEventWithBundle("result_iap_lock_view", AnalyticsTracker.instance.buildStyleParams(styleModel))
    }

    /** Track when the video saved screen is shown, only if a style is selected */
    fun trackVideoSaveView(videoName: String?) {
        // When no style model is held, nothing is logged at all.
        val styleModel = PhotoManager.getInstance().styleModel
        styleModel?.let {
            val bundle: Bundle = AnalyticsTracker.instance.buildStyleParams(it)
            bundle.putString("video_name", videoName)
            AnalyticsTracker.instance.logEventWithBundle("video_save_successfully_view", bundle)
        }
    }
}
