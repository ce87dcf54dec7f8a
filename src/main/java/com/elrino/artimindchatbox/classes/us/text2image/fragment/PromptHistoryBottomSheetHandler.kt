/*
 * Turns a TextToImageFragment into a no-argument callback that, on each call, passes the fragment
 * to TextToImageFragment.showPromptHistoryOf.
 */
package com.elrino.artimindchatbox.classes.us.text2image.fragment

@Suppress("FunctionName", "NOTHING_TO_INLINE")
private class PromptHistoryBottomSheetHandler(private val receiver: TextToImageFragment) : () -> Unit {
    @Suppress("NOTHING_TO_INLINE")
    private inline fun showBottomSheetPromptHistory2() = TextToImageFragment.showPromptHistoryOf(receiver)

    override fun invoke() = showBottomSheetPromptHistory2()
}
