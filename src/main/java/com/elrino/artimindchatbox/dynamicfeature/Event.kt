package com.elrino.artimindchatbox.dynamicfeature

import com.google.android.play.core.splitinstall.SplitInstallSessionState

/**
 * What the split-install view model reports to its screen: an error message, a failed install
 * session, an activity of an installed module to open by class name, or an install session that
 * needs the user's confirmation.
 */
sealed class Event {
    data class Error(val message: String) : Event()
    data class InstallFailed(val state: SplitInstallSessionState) : Event()
    data class OpenActivity(val activityName: String) : Event()
    data class ConfirmationRequired(val state: SplitInstallSessionState) : Event()
}
