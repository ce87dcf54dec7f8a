package stylestate

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import style.StyleItem

/** The avatar style screen: the styles shown, those chosen, the generate request's status and error. */
data class ChoiceStyleState(
    val styles: ImmutableList<StyleItem> = persistentListOf(),
    val selectedStyles: ImmutableList<StyleItem> = persistentListOf(),
    val status: GenerateStatus = GenerateStatus.IDLE,
    val errorMessage: String? = null,
    val isDirty: Boolean = false
)
