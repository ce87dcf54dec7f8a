/*
 * Reports fashion-feature events through the shared AnalyticsTracker instance: navigation,
 * tutorial, photo selection, preview, result and save. Simple events go through logEvent with a
 * fixed name. The others build a Bundle with bundleOf and go through logEventWithBundle. Boolean
 * inputs become string labels before logging, so sub_style is always yes or no and fashion_type is
 * concept or single. No state is kept between calls.
 */
package app.analytics

import android.util.Log
import androidx.core.os.bundleOf
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.main.coreai.model.FashionStyle

object FashionEvents {

    /**
     * Turns a style's premium flag into the sub_style label, yes for a premium style and no for
     * any other. It also writes an info log on each call.
     */
    private fun getSubStyleValue(style: FashionStyle): String {
        Log.i("FashionEvent","getSubStyleEventValue: isPremium ${style.isPremium}")
        return if (style.isPremium) "yes" else "no"
    }
    
    // === Banner and Navigation ===

    fun trackBannerClick() {
        AnalyticsTracker.instance.logEvent("top_banner_fashion_home_click")
    }

    fun trackTabClick() {
        AnalyticsTracker.instance.logEvent("tab_fashion_click")
    }
    
    // === Tutorial Events ===
    
    fun trackTutorialPass1() {
        AnalyticsTracker.instance.logEvent("fashion_tutorial_pass_1")
    }
    
    fun trackTutorialPass2() {
        AnalyticsTracker.instance.logEvent("fashion_tutorial_pass_2")
    }
    
    fun trackTipsButtonClick() {
        AnalyticsTracker.instance.logEvent("fashion_tips_btn_click")
    }

    // === Photo Selection ===

    fun trackSelectPhotoView() {
        AnalyticsTracker.instance.logEvent("fashion_select_photo_view")
    }

    /**
     * Unlike the preview and result methods, sub_style here comes from the style's premium flag
     * rather than a passed Boolean, and gender is read from the style itself.
     */
    fun trackPhotoSelectionClick(categoryName: String, fashionStyle: FashionStyle) {
        Log.i("FashionEvent","trackFashionPhotoSelectionClick:categoryName ${categoryName}, sub style ${getSubStyleValue(fashionStyle)} ")
        AnalyticsTracker.instance.logEventWithBundle(
            "fashion_photo_selection_btn_click", bundleOf(
                "category_name" to categoryName,
                "sub_style" to getSubStyleValue(fashionStyle),
                "gender" to fashionStyle.gender
            )
        )
    }

    // === Preview Screen ===

    fun trackPreviewButtonClick(categoryName: String, isSubStyle: Boolean, genderName: String) {
        // Three keys are sent. For example, category Casual with isSubStyle true and gender female
        // logs category_name Casual, sub_style yes and gender female.
        AnalyticsTracker.instance.logEventWithBundle(
            "fashion_preview_btn_click", bundleOf(
                "category_name" to categoryName,
                "sub_style" to if (isSubStyle) "yes" else "no",
                "gender" to genderName
            )
        )
    }

    // === Result Screen ===

    fun trackResultSuccess(
        categoryName: String,
        genderName: String,
        isSubStyle: Boolean,
        isConcept: Boolean
    ) {
        // The only event in this object that carries both gender and fashion_type. isConcept true
        // logs concept and false logs single.
        AnalyticsTracker.instance.logEventWithBundle(
            "fashion_result_success", bundleOf(
                "category_name" to categoryName,
                "gender" to genderName,
                "sub_style" to if (isSubStyle) "yes" else "no",
                "fashion_type" to if (isConcept) "concept" else "single"
            )
        )
    }

    fun trackResultFailView(
        categoryName: String,
        isSubStyle: Boolean,
        genderName: String
    ) {
        // Carries the same three keys as the preview event, with sub_style again reduced to yes or
        // no.
        AnalyticsTracker.instance.logEventWithBundle(
            "fashion_result_fail_view", bundleOf(
                "category_name" to categoryName,
                "sub_style" to if (isSubStyle) "yes" else "no",
                "gender" to genderName
            )
        )
    }

    fun trackDownloadAllClick(categoryName: String, isSubStyle: Boolean) {
        Log.i("FashionEvent","trackFashionResultDownloadAllClick: $categoryName - isSubStyle $isSubStyle")
        // Only category and sub style are sent. No gender goes with the download-all event.
        AnalyticsTracker.instance.logEventWithBundle(
            "fashion_result_download_all_click", bundleOf(
                "category_name" to categoryName,
                "sub_style" to if (isSubStyle) "yes" else "no"
            )
        )
    }


    fun trackShareClick() {
        AnalyticsTracker.instance.logEvent("fashion_share_click")
    }

    // === Save Screen ===

    fun trackSaveSuccessView(
        categoryName: String,
        isSubStyle: Boolean,
        genderName: String
    ) {
        // Same three keys as trackResultFailView, sent under the save success event name.
        AnalyticsTracker.instance.logEventWithBundle(
            "fashion_save_success_view", bundleOf(
                "category_name" to categoryName,
                "sub_style" to if (isSubStyle) "yes" else "no",
                "gender" to genderName
            )
        )
    }

    fun trackDownloadStandardClick() {
        AnalyticsTracker.instance.logEvent("fashion_result_download_standard_click")
    }


    /**
     * Gender here comes from the isFemale flag as female or male, not from the style. style_name
     * is taken from fashionStyle.name, and sub_style still follows the premium flag.
     */
    fun trackConceptClick(categoryName: String, isFemale: Boolean, fashionStyle: FashionStyle) {
        val subValue = getSubStyleValue(fashionStyle)
        Log.i("FashionEvent","trackThumbnailConceptClick: categoryName ${categoryName}, isFemale ${isFemale}, subValue ${subValue}")
        AnalyticsTracker.instance.logEventWithBundle(
            "fashion_concept_click", bundleOf(
                "category_name" to categoryName,
                "style_name" to fashionStyle.name,
                "gender" to if (isFemale) "female" else "male",
                "sub_style" to getSubStyleValue(fashionStyle)
            )
        )
    }
    
    fun trackFashionTabClick() {
        Log.i("FashionEvent","trackFashionTabClick: ")
        AnalyticsTracker.instance.logEvent("fashion_tab_click")
    }
    
    /**
     * The caller's string is used unchanged as the event name, and no fixed name or parameters are
     * added here.
     */
    fun trackGenderTabClick(eventName: String) {
        Log.i("FashionEvent","trackGenderTabClick: gender ${eventName}")
        AnalyticsTracker.instance.logEvent(eventName)
    }

}
