/*
 * Builds the analytics payloads for the style-generation result screen and the fashion flow, then
 * hands each one to AnalyticsTracker under a fixed or caller-given event name. Most methods take
 * their context from shared state rather than parameters. The category and ratio come from the
 * PhotoManager singleton and the style position comes from ModelRegistry.selectedIndex, so these
 * should be set before a call for the fields to carry values. The style-click method leaves out
 * keys whose value is missing, while the success methods always add every key and let missing
 * values go in as null.
 */
package app.analytics

import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import app.analytics2.ModelRegistry
import app.analytics2.PhotoManager
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.main.coreai.model.StyleModel

/** `ai_result_style_click`, `fashion_result_*`, `result_success_view`, and shared `asdf` result-success helpers. */
object FashionResultEvents {

    private const val TAG_TEMPLATE = "asdf"
    private const val TAG_FASHION_RESULT = "ResultEvent"

    /** `ai_result_style_click` */
    fun logResultStyleClick(styleModel: StyleModel) {
        // Keys are added one at a time so that category_name and style_medium are left out
        // entirely, rather than set to null, when their source is missing.
        val bundle = Bundle()
        bundle.putString("template_name", styleModel.name)
        if (PhotoManager.getInstance().styleCategory != null) {
            bundle.putString("category_name", PhotoManager.getInstance().styleCategory?.name)
        }
        val styleMedium = ModelRegistry.selectedIndex
        if (styleMedium != null) {
            bundle.putInt("style_medium", styleMedium)
        }
        bundle.putString("style", styleModel.cmsStyleName)
        // Only a type of exactly "free" gives "no"; any other value, including null or "premium",
        // gives "yes".
        bundle.putString("sub_template", if (styleModel.type == "free") "no" else "yes")
        AnalyticsTracker.logEventWithBundle("ai_result_style_click", bundle)
    }

    /** `fashion_result_success` */
    fun logFashionResultSuccess(categoryName: String, isSubType: Boolean, isConcept: Boolean) {
        // The same three values are logged locally before being sent, with the booleans mapped to
        // yes/no and concept/single strings.
        Log.i(TAG_FASHION_RESULT, "logEventFashionResultSuccess: categoryName $categoryName, isSubType $isSubType, isConcept $isConcept")
        AnalyticsTracker.logEventWithBundle(
            "fashion_result_success",
            bundleOf(
                "category_name" to categoryName,
                "sub_style" to if (isSubType) "yes" else "no",
                "fashion_type" to if (isConcept) "concept" else "single"
            )
        )
    }

    /** `fashion_result_fail_view` */
    fun logFashionResultFailView() {
        AnalyticsTracker.logEvent("fashion_result_fail_view")
    }

    /**
     * Logs the given result event for the style, with the current category, ratio and style position.
     * `fail_code` is always included, null when not given.
     */
    fun logResultSuccess(styleModel: StyleModel, eventName: String, failCode: Int? = null) {
        val categoryName = PhotoManager.getInstance().styleCategory?.name
        Log.i(TAG_TEMPLATE, "logEventResultSuccess: ${styleModel.name} - ${styleModel.name} - ${styleModel.isPremiumStyle} - $categoryName")
        val isSubStyle = if (styleModel.isPremiumStyle) "yes" else "no"
        
        // The pairs are typed as nullable so that category_name, style_position and fail_code keep
        // their keys even without a value, and bundleOf stores a null value as a null entry. For
        // example, a call without failCode still sends fail_code as null.
        val pairs = mutableListOf<Pair<String, Any?>>(
            "template_name" to styleModel.name,
            "style_name" to styleModel.name,
            "category_name" to categoryName,
            "sub_style" to isSubStyle,
            "ratio_size" to AnalyticsTracker.ratioToString(PhotoManager.getInstance().ratio),
            "style_position" to ModelRegistry.selectedIndex,
            "fail_code" to failCode
        )
        
        // The spread turns the list into the vararg array that bundleOf expects.
        AnalyticsTracker.logEventWithBundle(eventName, bundleOf(*pairs.toTypedArray()))
    }

    /** `result_success_view` */
    fun logResultSuccessView(templateName: String, styleName: String, isSubStyle: Boolean) {
        // The fields are the same as logResultSuccess without fail_code, but the template name,
        // style name and premium flag come from the caller instead of a StyleModel.
        val categoryName = PhotoManager.getInstance().styleCategory?.name
        Log.i(TAG_TEMPLATE, "logEventResultSuccess: $templateName - $styleName - $isSubStyle - $categoryName")
        val isSubStyleValue = if (isSubStyle) "yes" else "no"
        AnalyticsTracker.logEventWithBundle(
            "result_success_view",
            bundleOf(
                "template_name" to templateName,
                "style_name" to styleName,
                "category_name" to categoryName,
                "sub_style" to isSubStyleValue,
                "ratio_size" to AnalyticsTracker.ratioToString(PhotoManager.getInstance().ratio),
                "style_position" to ModelRegistry.selectedIndex
            )
        )
    }
}
