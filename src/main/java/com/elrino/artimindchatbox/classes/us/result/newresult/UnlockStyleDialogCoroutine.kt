/*
 * Waits 100 ms, then opens the home screen from the result activity through ActivityNavigator.
 */
package com.elrino.artimindchatbox.classes.us.result.newresult

import kotlinx.coroutines.delay
import app.countdown.ActivityNavigator

class UnlockStyleDialogCoroutine(private val activity: UsResultActivity) {
  suspend fun execute() {
    delay(100L)
    ActivityNavigator.getInstance().openHome(this.activity)
  }
}
