/*
 * Extension helpers for settings views: one sets text while a marker tag is present, the other
 * shows the selected or unselected icon.
 */
package app.ui.prompthistory

import android.text.SpannableString
import android.widget.EditText
import android.widget.ImageView
import app.di.DrawableRes

fun EditText.setSpannableText(text: SpannableString) {
    tag = "AdvancedSettingsBottomSheet"
    setText(text)
    tag = null
}

fun ImageView.setIconState(isSelected: Boolean) {
    setImageResource(if (isSelected) DrawableRes.iconSelected else DrawableRes.iconUnselected)
}
