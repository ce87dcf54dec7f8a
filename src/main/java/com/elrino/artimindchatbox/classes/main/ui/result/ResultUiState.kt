/*
 * Holds the list of styles that the result screen displays, empty by default.
 */
package com.elrino.artimindchatbox.classes.main.ui.result

import com.main.coreai.network.action.response.StyleModel

data class ResultUiState(
    val listStyle: List<StyleModel> = emptyList(),
)
