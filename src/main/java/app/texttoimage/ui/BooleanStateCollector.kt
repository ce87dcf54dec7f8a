/*
 * Applies each emitted flag to the generate button and refreshes the prompt character count from
 * the view model.
 */
package app.texttoimage.ui

import kotlinx.coroutines.flow.FlowCollector

class BooleanStateCollector(private val fragment: InTextToImageFragment) : FlowCollector<Boolean> {
    override suspend fun emit(enabled: Boolean) {
        fragment.applyGenerateButtonState(enabled)
        fragment.binding.positivePromptView.updateCharCount(fragment.viewModel.promptLength())
    }
}
