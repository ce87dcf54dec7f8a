/*
 * Holds the preview screen's category title, style list and subscription flag.
 */
package com.elrino.artimindchatbox.classes.us.fashion.ui.preview

import com.main.coreai.model.FashionStyle

data class FashionPreviewState(
    val categoryName: String = "",
    val listFashionStyle: List<FashionStyle> = emptyList(),
    val isShowSub: Boolean = false,
)
