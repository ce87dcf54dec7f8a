/*
 * Collects the advanced settings state with collectLatest and hands each state to a
 * SubtitleTextCollector, which shows the model name.
 */
package com.elrino.artimindchatbox.classes.us.text2image.fragment

import kotlinx.coroutines.flow.collectLatest

internal class SubtitleFlowCollector(private val fragment: TextToImageFragment) {

    suspend operator fun invoke() {
        getViewModelOf(fragment).advancedSettingsState().collectLatest(
            SubtitleTextCollector(fragment)::emit
        )
    }

}
