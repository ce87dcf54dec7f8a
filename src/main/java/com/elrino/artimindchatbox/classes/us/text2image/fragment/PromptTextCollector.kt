/*
 * Keeps the prompt input view in step with prompt text from the view model, and clears keyboard
 * focus when the text is replaced.
 */
package com.elrino.artimindchatbox.classes.us.text2image.fragment

import kotlinx.coroutines.flow.FlowCollector

internal class PromptTextCollector(private val fragment: TextToImageFragment) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        // Text equal to what the field already shows is skipped, so the field and keyboard stay
        // untouched.
        if (value != getBindingOf(fragment).promptInputView.currentText) {
            getBindingOf(fragment).promptInputView.setTextPrompt(value)
            if (isPromptFocused(fragment)) {
                hideKeyboardFrom(fragment)
                setPromptFocused(fragment, false)
            }
        }
    }
}
