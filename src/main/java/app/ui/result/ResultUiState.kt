/*
 * Holds the result screen's state: its styles, empty by default.
 */
package app.ui.result

import com.main.coreai.model.StyleModel

data class ResultUiState(
    val listStyle: List<StyleModel> = emptyList()
)
