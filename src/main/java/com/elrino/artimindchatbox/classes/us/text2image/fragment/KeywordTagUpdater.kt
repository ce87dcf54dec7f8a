/*
 * Pushes a new keyword tag list into the tag list view and the prompt input view, and restores the
 * tag selection from the view model's keyword tag string.
 */
package com.elrino.artimindchatbox.classes.us.text2image.fragment

import app.generate.KeyTag
import kotlinx.coroutines.flow.FlowCollector

internal class KeywordTagUpdater(private val fragment: TextToImageFragment) :
    FlowCollector<List<KeyTag>> {

    override suspend fun emit(value: List<KeyTag>) {
        getBindingOf(fragment).keyTagListView.submitTags(value)
        // Selection is matched against the tag string without its trailing comma, while the prompt
        // input view gets the string with it.
        getBindingOf(fragment).keyTagListView.updateSelection(
            getViewModelOf(fragment).keywordTagString().removeSuffix(","),
            value.size
        )
        getBindingOf(fragment).promptInputView.setDataAdapter(value)
        getBindingOf(fragment).promptInputView.setKeywordTagString(getViewModelOf(fragment).keywordTagString())
    }

}
