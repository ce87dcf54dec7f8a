/*
 * Passes history prompts to the prompt history sheet only while that sheet exists and is visible;
 * a list that arrives otherwise is dropped, not kept for later.
 */
package com.elrino.artimindchatbox.classes.us.text2image.fragment

import app.generate.HistoryPrompt
import kotlinx.coroutines.flow.FlowCollector

internal class SuggestionListCollector(private val fragment: TextToImageFragment) :
    FlowCollector<List<HistoryPrompt>> {

    override suspend fun emit(value: List<HistoryPrompt>) {
        getPromptHistorySheet(fragment)?.let {
            if (it.isVisible) {
                getPromptHistorySheet(fragment)?.setPrompts(value)
            }
        }
    }

}
