/*
 * Submits each inspiration style list to the fragment's adapter when one exists; empty lists are
 * ignored, so the adapter keeps its earlier items.
 */
package app.texttoimage.ui

import com.elrino.artimindchatbox.data.model.InspirationStyleModel
import kotlinx.coroutines.flow.FlowCollector

class InspirationListCollector(private val fragment: InTextToImageFragment) : FlowCollector<List<InspirationStyleModel>> {
    override suspend fun emit(items: List<InspirationStyleModel>) {
        if (items.isEmpty()) {
            return
        }
        fragment.inspirationAdapter?.submitItems(items)
    }
}
