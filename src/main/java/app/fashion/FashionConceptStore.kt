/*
 * Holds generated fashion style results in a StateFlow reached through one shared instance, so
 * collectors of state see each change. Every mutation builds a fresh list and swaps it in with
 * update; the published list is never edited in place. photoPath is a separate plain field outside
 * the flow and does not notify anyone.
 */
package app.fashion

import com.elrino.artimindchatbox.classes.us.fashion.model.FashionStyleResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class FashionConceptStore {
    companion object {
        val instance: FashionConceptStore = FashionConceptStore()
    }

    var photoPath = ""
        set(value) {
            field = value
        }

    private val mutableState = MutableStateFlow(FashionConceptState())
    val state = mutableState.asStateFlow()

    /**
     * Appends to the end. Duplicate styleIds are kept.
     */
    fun addItem(result: FashionStyleResult) {
        val items = let {
            val items = arrayListOf<FashionStyleResult>()
            items.addAll(mutableState.value.listGeneratedStyle)
            items.add(result)
            items.toList()
        }

        mutableState.update { it.copy(listGeneratedStyle = items) }
    }

    fun clear() {
        mutableState.update { it.copy(listGeneratedStyle = arrayListOf()) }
    }

    /**
     * Replaces only the first entry whose styleId matches. If none matches, indexOfFirst gives -1
     * and the state is left untouched, with no emission.
     */
    fun updateItem(newItem: FashionStyleResult) {
        val list = mutableState.value.listGeneratedStyle.toMutableList()
        val index = list.indexOfFirst { it.styleId == newItem.styleId }
        if (index >= 0 && index < list.size) {
            list[index] = newItem
            mutableState.update { it.copy(listGeneratedStyle = list.toList()) }
        }
    }

    /**
     * Returns the current list once; it does not observe later changes.
     */
    fun getItems() = mutableState.value.listGeneratedStyle
}
