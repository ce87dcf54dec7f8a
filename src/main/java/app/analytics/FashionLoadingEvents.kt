/*
 * Reports one loading-screen tap through the shared AnalyticsTracker instance with category, sub
 * style and fashion type, and echoes the same values to the info log.
 */
package app.analytics

import android.util.Log
import androidx.core.os.bundleOf
import com.elrino.artimindchatbox.utils.AnalyticsTracker

object FashionLoadingEvents {
    
    /**
     * Track when generate faster button is clicked in loading screen
     */
    fun trackGenerateFasterClick(categoryName: String, isSubStyle: Boolean, isConcept: Boolean) {
        Log.i("LoadingGenerateEvent","trackFashionLoadingGenerateFasterClick: categoryName ${categoryName}, isSubStyle ${isSubStyle}, isConcept ${isConcept}")
        // Booleans map as in FashionEvents: sub_style is yes or no, and fashion_type is concept or
        // single.
        AnalyticsTracker.instance.logEventWithBundle(
            "fashion_loading_generate_faster_click", bundleOf(
                "category_name" to categoryName,
                "sub_style" to if (isSubStyle) "yes" else "no",
                "fashion_type" to if (isConcept) "concept" else "single"
            )
        )
    }
}
