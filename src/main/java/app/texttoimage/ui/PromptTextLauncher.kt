/*
 * Collects the view model's prompt text flow into PromptTextCollector; newer text cancels
 * unfinished handling of the previous value.
 */
package app.texttoimage.ui

import kotlinx.coroutines.flow.collectLatest

class PromptTextLauncher(private val fragment: InTextToImageFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.promptTextFlow.collectLatest(PromptTextCollector(fragment)::emit)
    }
}
