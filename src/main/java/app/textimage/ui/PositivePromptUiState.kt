/*
 * Immutable UI state for positive prompt editing, holding the chosen keyword category, its tags, a
 * tag string and prompt history. The category defaults to Quality and everything else starts
 * empty.
 */
package app.textimage.ui

import app.generate.HistoryPrompt
import app.generate.KeyTag
import app.generate.KeywordCategory
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class PositivePromptUiState(
    val currentCategory: KeywordCategory = KeywordCategory.Quality,
    val keywordTags: ImmutableList<KeyTag> = persistentListOf(),

    val keyWordTagsString: String = "",

    val promptsHistory: ImmutableList<HistoryPrompt> = persistentListOf(),
)
