/*
 * Collects the view model's prompt-enabled flow into BooleanStateCollector; a newer value cancels
 * any unfinished handling.
 */
package app.texttoimage.ui

import kotlinx.coroutines.flow.collectLatest

class BooleanStateLauncher(private val fragment: InTextToImageFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.promptEnabledFlow.collectLatest(BooleanStateCollector(fragment)::emit)
    }
}
