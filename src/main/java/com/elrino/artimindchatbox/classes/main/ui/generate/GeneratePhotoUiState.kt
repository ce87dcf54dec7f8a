package com.elrino.artimindchatbox.classes.main.ui.generate

import aspectratio.AspectRatio
import com.main.coreai.model.Photo
import com.main.coreai.network.action.response.StyleModel

/**
 * Null in either field means nothing has been chosen yet. selectedStyle is the style of the
 * core-AI flow (the style sheet and the loading screen); style is the session's style, which the
 * view model generates with, beside the crop ratio and quality.
 */
data class GeneratePhotoUiState(
    val selectedStyle: StyleModel? = null,
    var pickedPhoto: Photo?=null,
    val style: com.main.coreai.model.StyleModel? = null,
    val ratio: AspectRatio = AspectRatio.ASPECT_FREE,
    val quality: Int? = null
)
