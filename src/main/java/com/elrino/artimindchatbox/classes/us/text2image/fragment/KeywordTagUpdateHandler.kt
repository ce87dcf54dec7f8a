/*
 * Adapts a PositivePromptViewModel into a one-argument callback; each KeyTag passed in goes
 * unchanged to the view model's updateKeywordTags.
 */
package com.elrino.artimindchatbox.classes.us.text2image.fragment

import app.generate.KeyTag
import app.textimage.ui.PositivePromptViewModel

@Suppress("FunctionName", "NOTHING_TO_INLINE")
private class KeywordTagUpdateHandler(private val receiver: PositivePromptViewModel) : (KeyTag) -> Unit {
    @Suppress("NOTHING_TO_INLINE")
    private inline fun updateKeywordTags2(tag: KeyTag) = receiver.updateKeywordTags(tag)

    override fun invoke(tag: KeyTag) = updateKeywordTags2(tag)
}
