/*
 * Collects the view model's promptText flow with collectLatest and applies each value through one
 * PromptTextCollector bound to the fragment.
 */
package com.elrino.artimindchatbox.classes.us.text2image.fragment

import kotlinx.coroutines.flow.collectLatest

internal class PromptFlowCollector(private val fragment: TextToImageFragment) {

    suspend operator fun invoke() {
        getViewModelOf(fragment).promptText().collectLatest(
            PromptTextCollector(fragment)::emit
        )
    }

}
