/*
 * Feeds each keyTags list from the view model into one KeywordTagUpdater; collectLatest cancels an
 * update still running when a newer list arrives.
 */
package com.elrino.artimindchatbox.classes.us.text2image.fragment

import kotlinx.coroutines.flow.collectLatest

internal class KeywordFlowCollector(private val fragment: TextToImageFragment) {

    suspend operator fun invoke() {
        getViewModelOf(fragment).keyTags().collectLatest(
            KeywordTagUpdater(fragment)::emit
        )
    }

}
