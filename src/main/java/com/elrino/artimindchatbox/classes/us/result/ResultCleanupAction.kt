/*
 * Pushes the view model's result data into the shared StyleDataManager instance, then launches the
 * purchased-result screen for the activity, in that order.
 */
package com.elrino.artimindchatbox.classes.us.result

import data.StyleDataManager

internal class ResultCleanupAction(
    private val activity: UsGeneratePremiumResultActivity
) : Function0<Unit> {
    override fun invoke() {
        StyleDataManager.Companion.getInstance().updateResultData(UsGeneratePremiumResultActivity.getViewModelOf(this.activity).resultData())
        UsGeneratePremiumResultActivity.launchPurchasedResultFor(this.activity)
    }
}
