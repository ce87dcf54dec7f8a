/*
 * Collects the view model's key tag flow into KeywordListCollector; a newer list cancels
 * unfinished handling of the previous one.
 */
package app.texttoimage.ui

import kotlinx.coroutines.flow.collectLatest

class KeywordListLauncher(private val fragment: InTextToImageFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.keyTagsFlow.collectLatest(KeywordListCollector(fragment)::emit)
    }
}
