/*
 * Turns a TextToImageFragment into a callback taking a HistoryPromptModel; each call passes the
 * fragment and that item to TextToImageFragment.showHistoryClearConfirmOf.
 */
package com.elrino.artimindchatbox.classes.us.text2image.fragment

import com.elrino.artimindchatbox.classes.us.text2image.model.HistoryPromptModel

@Suppress("FunctionName", "NOTHING_TO_INLINE")
private class PromptHistoryItemRemoveHandler(private val receiver: TextToImageFragment) : (HistoryPromptModel) -> Unit {
    @Suppress("NOTHING_TO_INLINE")
    private inline fun showPopupRemoveItemPromptHistory2(p0: HistoryPromptModel) = TextToImageFragment.showHistoryClearConfirmOf(receiver, p0)

    override fun invoke(p0: HistoryPromptModel) = showPopupRemoveItemPromptHistory2(p0)
}
