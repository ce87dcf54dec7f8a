/*
 * Starts sibling coroutines in the receiver scope, each collecting a stream for the text-to-image
 * fragment and pushing the values into its views, adapters or view model. Categories and the
 * generate-enabled flag are handled inline. The other streams are handled by dedicated collectors.
 */
package com.elrino.artimindchatbox.classes.us.text2image.fragment

import android.view.View
import app.billing.PremiumManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.CollectKeywordTagsScope(fragment: TextToImageFragment) {
    launch { KeywordFlowCollector(fragment).invoke() }
    launch { SuggestionFlowCollector(fragment).invoke() }
    launch { PromptFlowCollector(fragment).invoke() }
    launch {
        val collector = InspirationStylesCollector(fragment)
        // collectLatest cancels any unfinished handling of an older emission when a newer one
        // arrives.
        TextToImageFragment.getViewModelOf(fragment).getInspirationStyles()
            .collectLatest { collector.emit(it) }
    }
    launch {
        TextToImageFragment.getViewModelOf(fragment).getCategories().collectLatest { items ->
            val isPremium = PremiumManager.getInstance().isPremium()
            // Premium status is read again on every emission, so the layout stays hidden for
            // premium users even when categories exist.
            TextToImageFragment.getBinding(fragment).layoutItemsSub.visibility = if (items.isEmpty() || isPremium) View.GONE else View.VISIBLE
            // An empty list stops after hiding, leaving the adapter's old items and the selected
            // category untouched.
            if (items.isEmpty()) return@collectLatest
            TextToImageFragment.reloadDataOf(fragment)
            TextToImageFragment.getCategoryAdapter(fragment)?.setItems(
                items
            )
            // The selection is read after setItems, so it refers to the new list; a missing
            // adapter or selection sends null.
            TextToImageFragment.getViewModelOf(fragment).setSelectedCategory(TextToImageFragment.getCategoryAdapter(fragment)?.getSelectedPosition()
                ?.let { TextToImageFragment.getCategoryAdapter(fragment)?.getItem(it) })
        }
    }
    launch {
        TextToImageFragment.getViewModelOf(fragment).getGenerateEnabled().collectLatest { enabled ->
            TextToImageFragment.setGenerateEnabled(fragment, enabled)
            TextToImageFragment.getBinding(fragment).promptView.setCharCount(
                TextToImageFragment.getViewModelOf(fragment).getPromptLength()
            )
        }
    }
}
