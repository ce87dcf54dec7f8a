/*
 * Collects the view model's other-generation state flow and passes each state to
 * ScrollToResultCoroutine, cancelling an unfinished handler when a newer state arrives.
 */
package com.elrino.artimindchatbox.classes.us.result

import kotlinx.coroutines.flow.collectLatest

internal class CollectResultFlowCoroutine(
    private val activity: UsGeneratePremiumResultActivity
) {
    suspend operator fun invoke() {
        UsGeneratePremiumResultActivity.getViewModelOf(this.activity).generateOtherState()
            .collectLatest { ScrollToResultCoroutine(this.activity)(it) }
    }
}
