package uistate

import android.net.Uri
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The photo check screen: the picked photos, how many count as uploaded, those the server refused
 * and those left, the session the upload opened, and the error to show.
 */
data class FilterImageUiState(
    val pickedUris: ImmutableList<Uri> = persistentListOf(),
    val uploadedCount: Int = 0,
    val failedUris: List<Uri> = emptyList(),
    val remainingUris: ImmutableList<Uri> = persistentListOf(),
    val sessionId: String? = null,
    val errorMessage: String? = null
)
