/*
 * Maps each first-style generation state onto slot 1 of the photo fragment. Status -1 shows an
 * error and 0 shows loading. Status 1 shows the result path, or an error when that path is
 * missing. Any other status only logs. Every fragment call is a safe call, so nothing is shown
 * while the fragment is null.
 */
package com.elrino.artimindchatbox.classes.us.result

import android.util.Log
import model.GenerateStyleState

internal class FirstStyleStateCollector(
    private val activity: UsGeneratePremiumResultActivity
) {
    suspend operator fun invoke(state: GenerateStyleState) {
        // The status values -1, 0 and 1 are the only ones acted on; any other value falls into the
        // logging-only branch.
        when (state.status()) {
            -1 -> {
                Log.d(UsGeneratePremiumResultActivity.getTag(this.activity), "setupGenerateStyleOther: 1st error")
                UsGeneratePremiumResultActivity.getPhotoFragment(this.activity)?.showError(1)
            }
            0 -> {
                Log.d(UsGeneratePremiumResultActivity.getTag(this.activity), "setupGenerateStyleOther: 1st processing")
                UsGeneratePremiumResultActivity.getPhotoFragment(this.activity)?.showLoading(1)
            }
            1 -> {
                Log.d(UsGeneratePremiumResultActivity.getTag(this.activity), "setupGenerateStyleOther: 1st completed")
                // The path is read from the flow's current value rather than the state argument; a
                // null or empty path counts as a failure and returns early.
                if ((UsGeneratePremiumResultActivity.getViewModelOf(this.activity).firstStyleState().value as GenerateStyleState).resultPath()?.isNullOrEmpty() ?: true) {
                    UsGeneratePremiumResultActivity.getPhotoFragment(this.activity)?.showError(1)
                    return
                }
                // The value is read from the flow a second time instead of reusing the checked
                // one, so null is checked again before showing it.
                val bitmap = (UsGeneratePremiumResultActivity.getViewModelOf(this.activity).firstStyleState().value as GenerateStyleState).resultPath()
                if (bitmap != null) {
                    UsGeneratePremiumResultActivity.getPhotoFragment(this.activity)?.showResult(bitmap, 1)
                }
            }
            else -> {
                Log.d(UsGeneratePremiumResultActivity.getTag(this.activity), "setupGenerateStyleOther: 1st idle")
            }
        }
    }
}
