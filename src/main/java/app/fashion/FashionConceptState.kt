/*
 * An immutable snapshot of generated style results, empty by default.
 */
package app.fashion

import com.elrino.artimindchatbox.classes.us.fashion.model.FashionStyleResult

data class FashionConceptState(
    val listGeneratedStyle: List<FashionStyleResult> = emptyList()
)
