package extensions

import android.widget.EditText

/**
 * The prompt fields run their text watchers only while they carry no tag; these setters tag the
 * field while they replace the text, so a watcher that restyles the text does not run again.
 */
private const val SETTING_TEXT = "setting_text"

/** Replaces the text with the restyled one without running the field's watcher again. */
fun EditText.setSpannedText(text: CharSequence) {
    tag = SETTING_TEXT
    setText(text)
    tag = null
}

/** Sets the prompt quietly: the watcher and its prompt-change callback do not run. */
fun EditText.setTextPrompt(text: String) {
    tag = SETTING_TEXT
    setText(text)
    tag = null
}

/** Sets a prompt to try (a preset, an inspiration or a history entry) as if it were typed. */
fun EditText.setTryPrompt(text: String) {
    setText(text)
}
