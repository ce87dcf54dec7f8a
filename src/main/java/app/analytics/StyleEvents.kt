/*
 * Logs the style-picking and generate clicks from the screen shown before generation. For the
 * choose-style click, the category and style position are read from the PhotoManager singleton and
 * ModelRegistry. The generate click reads only the category from shared state and takes the
 * position and ratio from its caller.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics2.ModelRegistry
import app.analytics2.PhotoManager
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.main.coreai.model.RatioEnum
import com.main.coreai.model.StyleModel

/** Style-selection and generation events. */
object StyleEvents {

    /** `pregen_choose_style_click` */
    fun logTemplateChosen(styleModel: StyleModel) {
        val bundle = Bundle()
        bundle.putString("template_name", styleModel.name)
        // As in the result-screen style click, optional keys are added only when their source is
        // non-null, so this event may lack category_name or style_medium.
        if (PhotoManager.getInstance().styleCategory != null) {
            bundle.putString("category_name", PhotoManager.getInstance().styleCategory?.name)
        }
        val style_medium = ModelRegistry.selectedIndex
        if (style_medium != null) {
            bundle.putInt("style_medium", style_medium)
        }
        bundle.putString("style", styleModel.cmsStyleName)
        bundle.putString("sub_template", if (styleModel.type == "free") "no" else "yes")
        AnalyticsTracker.logEventWithBundle("pregen_choose_style_click", bundle)
    }

    /** `pregen_generate_click` */
    fun logGenerateClick(selectedStyle: StyleModel, stylePosition: Int, ratioSize: RatioEnum) {
        // Maps the ratio enum to the label sent under ratio. For example, RATIO_4_5 becomes "4_5",
        // and any constant not listed here falls through to "free".
        val ratioStr = when (ratioSize) {
            RatioEnum.RATIO_1_1 -> "1_1"
            RatioEnum.RATIO_4_5 -> "4_5"
            RatioEnum.RATIO_9_16 -> "9_16"
            RatioEnum.RATIO_16_9 -> "16_9"
            RatioEnum.RATIO_2_3 -> "2_3"
            else -> "free"
        }
        val categoryName = PhotoManager.getInstance().styleCategory?.name
        // secret_style goes into the bundle as a boolean, unlike sub_style, which is sent as a yes
        // or no string.
        AnalyticsTracker.logEventWithBundle(
            "pregen_generate_click",
            bundleOf(
                "style_name" to selectedStyle.name,
                "category_name" to categoryName,
                "sub_style" to if (selectedStyle.isPremiumStyle) "yes" else "no",
                "style_position" to stylePosition,
                "secret_style" to selectedStyle.isSecretStyle,
                "ratio" to ratioStr
            )
        )
    }

    /** `pregen_style_click` */
    fun logStyleClick(model: StyleModel?) {
        // A null model returns early with no event logged.
        val model = model ?: return
        AnalyticsTracker.logEventWithBundle(
            "pregen_style_click",
            bundleOf("style_name" to model.name)
        )
    }
}
