/*
 * Adapts a PositivePrompt widget into a Boolean callback; each invocation passes the flag
 * unchanged to visibleRcvKeyTagInPromptBox, so the caller alone decides the value.
 */
package com.elrino.artimindchatbox.classes.us.text2image.fragment

import com.elrino.artimindchatbox.classes.us.text2image.widget.PositivePrompt

@Suppress("FunctionName", "NOTHING_TO_INLINE")
private class PositivePromptVisibilityHandler(private val receiver: PositivePrompt) : (Boolean) -> Unit {
    @Suppress("NOTHING_TO_INLINE")
    private inline fun visibleRcvKeyTagInPromptBox2(p0: Boolean) = receiver.visibleRcvKeyTagInPromptBox(p0)

    override fun invoke(p0: Boolean) = visibleRcvKeyTagInPromptBox2(p0)
}
