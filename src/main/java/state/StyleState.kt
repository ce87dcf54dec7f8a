package state

import com.main.coreai.model.StyleModel

/** The styles a style sheet shows. */
data class StyleState(
    val styles: List<StyleModel> = emptyList()
)
