/*
 * Copies prompt text from the view model into the prompt view only when it differs from the text
 * already shown.
 */
package app.texttoimage.ui

import kotlinx.coroutines.flow.FlowCollector

class PromptTextCollector(private val fragment: InTextToImageFragment) : FlowCollector<String> {
    override suspend fun emit(text: String) {
        if (text != fragment.binding.positivePromptView.currentText) {
            fragment.binding.positivePromptView.setTextPrompt(text)
            // A text change ends active prompt editing: the keyboard is hidden first, then editing
            // is turned off.
            if (fragment.isPromptEnabled) {
                fragment.hideSoftKeyboard()
                fragment.setPromptEnabled(false)
            }
        }
    }
}
