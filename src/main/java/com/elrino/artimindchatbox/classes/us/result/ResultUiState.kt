/*
 * Groups a style use case (the default one unless given), a style list, an image path and a photo
 * count starting at 1; as a data class it gets copy() for building updated states.
 */
package com.elrino.artimindchatbox.classes.us.result

import com.main.coreai.model.StyleModel
import usecase.StyleUseCase

data class ResultUiState(
    val useCase: StyleUseCase = StyleUseCase.getDefault(),
    val listStyle: List<StyleModel> = emptyList(),
    val imagePath: String = "",
    val countGeneratedPhoto: Int = 1
)
