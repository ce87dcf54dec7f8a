package com.elrino.artimindchatbox.classes.main.ui.generate

import com.main.coreai.model.Photo
import com.main.coreai.network.action.response.StyleModel

/**
 * Null in either field means nothing has been chosen yet.
 */
data class GeneratePhotoUiState(
    val selectedStyle: StyleModel? = null,
    var pickedPhoto: Photo?=null
)
