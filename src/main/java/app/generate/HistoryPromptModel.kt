package app.generate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import time.TimeZoneProvider

/**
 * Default id comes from seconds() whenever no id is passed.
 */
@Parcelize
data class HistoryPromptModel(
    val id: Long = TimeZoneProvider.instance().seconds(),
    val prompt: String
) : Parcelable

/** The name the prompt-history screens and the repository use for this model. */
typealias HistoryPrompt = HistoryPromptModel
