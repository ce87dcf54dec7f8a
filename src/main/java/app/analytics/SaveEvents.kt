/*
 * Logs analytics events from the photo save screen. The fashion save event takes all its values as
 * arguments. logStyleEvent instead reads the selected style and category from the PhotoManager
 * singleton and the position from ModelRegistry, so it reports whatever style is current at the
 * moment of the call, under any event name the caller gives.
 */
package app.analytics

import android.util.Log
import androidx.core.os.bundleOf
import app.analytics2.ModelRegistry
import app.analytics2.PhotoManager
import com.elrino.artimindchatbox.utils.AnalyticsTracker

/** Save-screen clicks and style-identity events in the photo save screen cluster. */
object SaveEvents {

    /** `save_photo_back_click` */
    fun logSavePhotoBackClick() {
        AnalyticsTracker.logEvent("save_photo_back_click")
    }

    /** `save_photo_back_click` */
    fun logSavePhotoBackClickAlt() {
        AnalyticsTracker.logEvent("save_photo_back_click")
    }

    /** `fashion_save_success_view` */
    fun logFashionSaveSuccessView(categoryName: String, isSubStyle: Boolean, isConcept: Boolean) {
        Log.i("SaveSuccessfullyEvent", "logEventFashionSaveSuccessView: categoryName: $categoryName, isSubStyle $isSubStyle, isConcept $isConcept")
        AnalyticsTracker.logEventWithBundle(
            "fashion_save_success_view",
            bundleOf(
                "category_name" to categoryName,
                "sub_style" to if (isSubStyle) "yes" else "no",
                "fashion_type" to if (isConcept) "concept" else "single"
            )
        )
    }

    /** Any style identity event: extracts current style from PhotoManager and logs the given event name. */
    fun logStyleEvent(eventName: String) {
        // When no style is selected, nothing is logged at all. The category and position may still
        // be null even when a style is selected, and they are then sent as keys with null values.
        val style = PhotoManager.getInstance().styleModel
        if (style != null) {
            val categoryName = PhotoManager.getInstance().styleCategory?.name
            val isSubStyle = if (style.isPremiumStyle) "yes" else "no"
            val styleIndex = ModelRegistry.selectedIndex
            
            val pairs = listOf<Pair<String, Any?>>(
                "category_name" to categoryName,
                "style_name" to style.name,
                "sub_style" to isSubStyle,
                "style_position" to styleIndex
            )
            
            AnalyticsTracker.logEventWithBundle(eventName, bundleOf(*pairs.toTypedArray()))
        }
    }
}
