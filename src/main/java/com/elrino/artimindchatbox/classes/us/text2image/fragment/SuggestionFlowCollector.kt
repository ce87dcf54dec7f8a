/*
 * Collects historyPrompts from the view model with collectLatest and forwards each list to a
 * SuggestionListCollector for the prompt history sheet.
 */
package com.elrino.artimindchatbox.classes.us.text2image.fragment

import kotlinx.coroutines.flow.collectLatest

internal class SuggestionFlowCollector(private val fragment: TextToImageFragment) {

    suspend operator fun invoke() {
        getViewModelOf(fragment).historyPrompts().collectLatest(
            SuggestionListCollector(fragment)::emit
        )
    }

}
