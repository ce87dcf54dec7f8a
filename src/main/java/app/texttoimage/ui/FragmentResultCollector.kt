/*
 * Forwards each history prompt list to the prompt sheet only while the sheet exists and is
 * visible; other emissions are dropped.
 */
package app.texttoimage.ui

import app.generate.HistoryPrompt
import kotlinx.coroutines.flow.FlowCollector

class FragmentResultCollector(private val fragment: InTextToImageFragment) : FlowCollector<List<HistoryPrompt>> {

    override suspend fun emit(items: List<HistoryPrompt>) {
        if (fragment.promptSheet?.isVisible == true) {
            fragment.promptSheet?.setPrompts(items)
        }
    }
}
