/*
 * Collects advanced settings state into PromptTextUpdater and suspends until cancelled; each new
 * state replaces any unfinished update.
 */
package app.texttoimage.ui

import kotlinx.coroutines.flow.collectLatest

class ModelStateCollector(private val fragment: InTextToImageFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.advancedSettingsFlow.collectLatest(PromptTextUpdater(fragment)::emit)
    }
}
