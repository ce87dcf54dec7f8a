package com.elrino.artimindchatbox.dynamicfeature

import androidx.annotation.Keep
import com.google.android.play.core.splitinstall.SplitInstallSessionState

/**
 * Represents the current status of a module in the dynamic feature context.
 */
@Keep
sealed class ModuleStatus {
    /**
     * Singleton states carry no data; only Installing and SessionState hold a payload.
     */
    data object Installed : ModuleStatus()
    data object Available : ModuleStatus()
    data object Unavailable : ModuleStatus()

    /**
     * Installation in progress, with the current download progress.
     */
    data class Installing(val progress: Double) : ModuleStatus()

    /**
     * Not a data class, so two instances compare by identity even when they wrap the same session
     * state.
     */
    class SessionState(val state: SplitInstallSessionState) : ModuleStatus()
}
