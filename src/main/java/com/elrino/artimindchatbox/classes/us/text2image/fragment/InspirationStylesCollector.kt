/*
 * Takes lists of inspiration styles from a flow and hands them to the fragment's inspiration
 * adapter.
 */
package com.elrino.artimindchatbox.classes.us.text2image.fragment

import com.elrino.artimindchatbox.data.model.InspirationStyleModel
import kotlinx.coroutines.flow.FlowCollector

internal class InspirationStylesCollector(private val fragment: TextToImageFragment) :
    FlowCollector<List<InspirationStyleModel>> {
    override suspend fun emit(value: List<InspirationStyleModel>) {
        // Empty lists are dropped, so the adapter keeps the styles it has; a null adapter also
        // skips the update.
        if (value.isEmpty()) return
        getInspirationAdapter(fragment)?.submitStyles(value)
    }

}
