/*
 * Adapts a PositivePromptViewModel into a no-argument callback that calls its clearKeywordTags
 * each time it is invoked.
 */
package com.elrino.artimindchatbox.classes.us.text2image.fragment

import app.textimage.ui.PositivePromptViewModel

@Suppress("FunctionName", "NOTHING_TO_INLINE")
private class KeywordTagClearHandler(private val receiver: PositivePromptViewModel) : () -> Unit {
    @Suppress("NOTHING_TO_INLINE")
    private inline fun clearKeywordTags2() = receiver.clearKeywordTags()

    override fun invoke() = clearKeywordTags2()
}
