/*
 * Maps each second-style generation state onto slot 2 of the photo fragment. Status -1 shows an
 * error and 0 shows loading. Status 1 shows the result path, or an error when that path is
 * missing, and logs the path on success. Any other status only logs. Fragment calls are safe
 * calls, so nothing is shown while the fragment is null.
 */
package com.elrino.artimindchatbox.classes.us.result

import android.util.Log
import model.GenerateStyleState

internal class SecondStyleStateCollector(
    private val activity: UsGeneratePremiumResultActivity
) {
    suspend operator fun invoke(state: GenerateStyleState) {
        // Only -1, 0 and 1 trigger fragment updates; every other status reaches the logging-only
        // else branch.
        when (state.status()) {
            -1 -> {
                Log.d(UsGeneratePremiumResultActivity.getTag(this.activity), "setupGenerateStyleOther: 2st error")
                UsGeneratePremiumResultActivity.getPhotoFragment(this.activity)?.showError(2)
            }
            0 -> {
                Log.d(UsGeneratePremiumResultActivity.getTag(this.activity), "setupGenerateStyleOther: 2nd processing")
                UsGeneratePremiumResultActivity.getPhotoFragment(this.activity)?.showLoading(2)
            }
            1 -> {
                Log.d(UsGeneratePremiumResultActivity.getTag(this.activity), "setupGenerateStyleOther: 2st completed")
                // The path comes from the flow's current value, not the state argument; a null or
                // empty path shows an error in slot 2 and returns.
                if ((UsGeneratePremiumResultActivity.getViewModelOf(this.activity).secondStyleState().value as GenerateStyleState).resultPath()?.isNullOrEmpty() ?: true) {
                    UsGeneratePremiumResultActivity.getPhotoFragment(this.activity)?.showError(2)
                    return
                }
                // The path is fetched from the flow again rather than reused, which is why it is
                // null-checked once more before logging and display.
                val bitmap = (UsGeneratePremiumResultActivity.getViewModelOf(this.activity).secondStyleState().value as GenerateStyleState).resultPath()
                if (bitmap != null) {
                    Log.i(
                        UsGeneratePremiumResultActivity.getTag(this.activity),
                        "setupItemGenerate2nd: result path : $bitmap"
                    )
                    UsGeneratePremiumResultActivity.getPhotoFragment(this.activity)?.showResult(bitmap, 2)
                }
            }
            else -> {
                Log.d(UsGeneratePremiumResultActivity.getTag(this.activity), "setupGenerateStyleOther: 2nd idle")
            }
        }
    }
}
