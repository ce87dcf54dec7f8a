/*
 * Wraps a PositivePromptViewModel as a no-argument callback; every invocation forwards directly to
 * the view model's clearKeywordTags.
 */
package com.elrino.artimindchatbox.classes.us.text2image.fragment

import app.textimage.ui.PositivePromptViewModel

@Suppress("FunctionName", "NOTHING_TO_INLINE")
private class KeywordTagClearHandlerAlt(private val receiver: PositivePromptViewModel) : () -> Unit {
    @Suppress("NOTHING_TO_INLINE")
    private inline fun clearKeywordTags3() = receiver.clearKeywordTags()

    override fun invoke() = clearKeywordTags3()
}
