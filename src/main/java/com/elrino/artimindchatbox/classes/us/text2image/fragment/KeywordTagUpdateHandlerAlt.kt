/*
 * Wraps a PositivePromptViewModel as a KeyTag callback that forwards each received tag, unchanged,
 * to updateKeywordTags on every invocation.
 */
package com.elrino.artimindchatbox.classes.us.text2image.fragment

import app.generate.KeyTag
import app.textimage.ui.PositivePromptViewModel

@Suppress("FunctionName", "NOTHING_TO_INLINE")
private class KeywordTagUpdateHandlerAlt(private val receiver: PositivePromptViewModel) : (KeyTag) -> Unit {
    @Suppress("NOTHING_TO_INLINE")
    private inline fun updateKeywordTags3(tag: KeyTag) = receiver.updateKeywordTags(tag)

    override fun invoke(tag: KeyTag) = updateKeywordTags3(tag)
}
