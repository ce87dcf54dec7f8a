/*
 * Extensions that colour a range of text and set EditText text while the tag "edit_prompt_text" is
 * present, so code run inside setText, such as a TextWatcher, can tell a prompt from typed input.
 */
package ui.text

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.EditText

fun CharSequence.colorize(color: Int, start: Int, end: Int): SpannableString {
    val spannable = SpannableString(this)
    spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}

fun EditText.setSpannablePrompt(spannableString: SpannableString) {
    setTag("edit_prompt_text")
    setText(spannableString)
    setTag(null)
}

fun EditText.setPromptText(text: String) {
    setTag("edit_prompt_text")
    setText(text)
    setTag(null)
}

fun EditText.setTextWithoutTag(text: String) {
    setTag(null)
    setText(text)
}
