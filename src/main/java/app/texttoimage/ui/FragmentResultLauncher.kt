/*
 * Collects the view model's history flow into FragmentResultCollector; a newer list cancels
 * unfinished handling of the previous one.
 */
package app.texttoimage.ui

import kotlinx.coroutines.flow.collectLatest

class FragmentResultLauncher(private val fragment: InTextToImageFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.historyFlow.collectLatest(FragmentResultCollector(fragment)::emit)
    }
}
