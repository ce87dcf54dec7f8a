/*
 * Handles a style picked in the more-style dialog. It logs an analytics event carrying the
 * template name, adding the category name when a current category exists. It then dismisses the
 * dialog and selects the style on the activity.
 */
package com.elrino.artimindchatbox.classes.us.result

import android.os.Bundle
import com.main.coreai.model.StyleModel
import data.StyleDataManager
import dialog.MoreStyleDialog
import helper.AnalyticsHelper

internal class StyleClickHandler(
    private val dialog: MoreStyleDialog,
    private val activity: UsGeneratePremiumResultActivity
) : Function2<StyleModel, Int?, Unit> {
    override fun invoke(
        styleModel: StyleModel,
        position: Int?
    ) {
        val bundle = Bundle().apply {
            putString("template_name", styleModel.name)
        }
        // If StyleDataManager has no current category, the bundle has no category_name key and the
        // event only carries template_name.
        if (StyleDataManager.Companion.getInstance().currentCategory() != null) {
            val category = StyleDataManager.Companion.getInstance().currentCategory()
            bundle.putString(
                "category_name",
                category?.name
            )
        }
        AnalyticsHelper.logEvent("result_more_style_click", bundle)
        dialog.dismiss()
        UsGeneratePremiumResultActivity.selectStyleFor(this.activity, styleModel)
    }
}
