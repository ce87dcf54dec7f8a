/*
 * Opens the paywall from the dialog for the activity when the unlock helper invokes it.
 */
package com.elrino.artimindchatbox.classes.us.result

internal class UnlockSheetCallback(
    private val activity: UsGeneratePremiumResultActivity
) : () -> Unit {
    override fun invoke() {
        UsGeneratePremiumResultActivity.openPaywallFromDialog(this.activity)
    }
}
