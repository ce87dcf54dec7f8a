/*
 * Collects the view model's second-style state flow and hands each state to a new
 * SecondStyleStateCollector, cancelling the previous handler when a newer one arrives.
 */
package com.elrino.artimindchatbox.classes.us.result

import kotlinx.coroutines.flow.collectLatest

internal class SecondStyleCollectorCoroutine(
    private val activity: UsGeneratePremiumResultActivity
) {
    suspend operator fun invoke() {
        UsGeneratePremiumResultActivity.getViewModelOf(this.activity).secondStyleState()
            .collectLatest { SecondStyleStateCollector(activity)(it) }
    }
}
