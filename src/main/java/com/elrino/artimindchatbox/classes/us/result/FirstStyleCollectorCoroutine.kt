/*
 * Collects the view model's first-style state flow and hands each state to a new
 * FirstStyleStateCollector, cancelling the previous handler when a newer one arrives.
 */
package com.elrino.artimindchatbox.classes.us.result

import kotlinx.coroutines.flow.collectLatest

internal class FirstStyleCollectorCoroutine(
    private val activity: UsGeneratePremiumResultActivity
) {
    suspend operator fun invoke() {
        UsGeneratePremiumResultActivity.getViewModelOf(this.activity).firstStyleState()
            .collectLatest { FirstStyleStateCollector(activity)(it) }
    }
}
