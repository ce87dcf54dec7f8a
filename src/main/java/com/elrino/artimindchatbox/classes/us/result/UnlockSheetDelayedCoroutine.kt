/*
 * Suspends for 100 ms, then runs UnlockActionHelper with an UnlockSheetCallback; if cancelled
 * during the delay, the helper never runs.
 */
package com.elrino.artimindchatbox.classes.us.result

import helper.UnlockActionHelper
import kotlinx.coroutines.delay

internal class UnlockSheetDelayedCoroutine(
    private val activity: UsGeneratePremiumResultActivity
) {
    suspend operator fun invoke() {
        delay(100)
        UnlockActionHelper.execute(this.activity, UnlockSheetCallback(this.activity))
    }
}
