/*
 * Reports taps on the home banner and home styles through logEventWithBundle. Each event carries
 * the style's name, its premium label and the current category. The category is read from the
 * PhotoManager singleton at call time, so the logged category is whatever PhotoManager holds when
 * the call runs.
 */
package app.analytics

import androidx.core.os.bundleOf
import app.analytics2.PhotoManager
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.main.coreai.model.StyleCategory
import com.main.coreai.model.StyleModel

object HomeEvents {

    fun trackBannerButtonClick(style: StyleModel) {
        // styleCategory may be null. The category_name key is still put into the bundle, with a
        // null value.
        val styleCategory: StyleCategory? = PhotoManager.getInstance().styleCategory
        val stValue = if (style.isPremiumStyle) "yes" else "no"
        val styleCategoryName = styleCategory?.name

        AnalyticsTracker.instance.logEventWithBundle(
            "home_banner_btn_click", bundleOf(
                "style_name" to style.name,
                "sub_style" to stValue,
                "category_name" to styleCategoryName
            )
        )
    }

    fun trackStyleClick(style: StyleModel, position: Int) {
        val styleCategory: StyleCategory? = PhotoManager.getInstance().styleCategory
        // secret_style is true only when the id equals secret_style_id exactly. It is logged as a
        // Boolean, unlike sub_style, which becomes yes or no.
        val isSecretStyle = style.id == "secret_style_id"
        val stValue = if (style.isPremiumStyle) "yes" else "no"
        val styleCategoryName = styleCategory?.name

        AnalyticsTracker.instance.logEventWithBundle(
            "home_style_click", bundleOf(
                "style_name" to style.name,
                "category_name" to styleCategoryName,
                "style_position" to position,
                "sub_style" to stValue,
                "secret_style" to isSecretStyle
            )
        )
    }


}
