/*
 * Holds which interests are selected as one immutable UiState in a StateFlow. toggleSelection
 * replaces the whole state with a new list, and InterestItemUiState is the row type that
 * InterestAdapter diffs.
 */
package app.interest

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class InterestViewModel : ViewModel() {

    data class InterestItemUiState(
        val interestItem: InterestItem,
        val isSelected: Boolean = false
    ) {

        companion object {

            /**
             * Built once from entries in declaration order, with every item unselected, and shared
             * by each default UiState.
             */
            private val ALL_ITEMS = InterestItem.entries.map {
                InterestItemUiState(it)
            }

            val allItems: List<InterestItemUiState>
                get() = ALL_ITEMS
        }
    }

    data class UiState(
        val items: List<InterestItemUiState> = InterestItemUiState.allItems
    ) {

        val hasSelection: Boolean
            get() = items.any { it.isSelected }

    }

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    fun toggleSelection(item: InterestItemUiState) {
        // update reruns the lambda if another write lands first, so concurrent toggles are not
        // lost. Toggling Ghibli twice returns it to unselected.
        _uiState.update { current ->
            current.copy(
                items = current.items.map { state ->
                    if (state.interestItem == item.interestItem) {
                        state.copy(isSelected = !state.isSelected)
                    } else {
                        state
                    }
                }
            )
        }
    }

    override fun onCleared() {
        super.onCleared()

        _uiState.value = UiState(
            InterestItemUiState.allItems.map {
                it.copy(isSelected = false)
            }
        )
    }
}
