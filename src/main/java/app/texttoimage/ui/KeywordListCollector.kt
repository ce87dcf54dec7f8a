/*
 * Feeds each keyword tag list to the keyword expand view and to the positive prompt view, and
 * gives each of them the view model's keyword tag string.
 */
package app.texttoimage.ui

import app.generate.KeyTag
import kotlinx.coroutines.flow.FlowCollector

class KeywordListCollector(private val fragment: InTextToImageFragment) : FlowCollector<List<KeyTag>> {
    override suspend fun emit(items: List<KeyTag>) {
        with(fragment.binding.keywordExpandView) {
            setKeyTags(items)
            // Tag info pairs u0(",") of that string with the size of this emitted list.
            setTagInfo(
                fragment.viewModel.keywordTagString.u0(","),
                items.size
            )
        }
        with(fragment.binding.positivePromptView) {
            setDataAdapter(items)
            setKeywordTagString(fragment.viewModel.keywordTagString)
        }
    }

}
