/*
 * Wires view-model flows into UI handlers by launching a separate coroutine for each stream in a
 * caller-supplied scope. The style-category stream also refreshes the category adapter and pushes
 * the selection back to the view model. Small inner classes bind single methods to a fixed
 * receiver. A further group assembles the pieces a ViewModelProvider needs (factory, store and
 * creation extras) from a lazily resolved ViewModelStoreOwner, reading that owner only when each
 * piece is invoked.
 */
package app.texttoimage.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.HasDefaultViewModelCreationExtras
import app.generate.HistoryPromptModel
import app.generate.KeyTag
import app.textimage.ui.PositivePromptViewModel
import app.ui.adapter.StyleCategoryAdapter
import com.elrino.artimindchatbox.classes.india.widget.InPositivePromptView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class InTextToImageFragment {
    /**
     * Each launch starts an independent coroutine, so a collector that suspends indefinitely does
     * not hold up the others. All of them end when the given scope is cancelled.
     */
    private fun setUpKeywordTag(
        coroutineScope: CoroutineScope
    ) {
        coroutineScope.launch {
            keywordListLauncher()
        }
        coroutineScope.launch {
            fragmentResultLauncher()
        }
        coroutineScope.launch {
            promptTextLauncher()
        }
        coroutineScope.launch {
            booleanStateLauncher()
        }
        coroutineScope.launch {
            // collectLatest cancels an unfinished handler when a newer list arrives. The emitted
            // list itself is not passed on.
            getViewModelOf().getInspirationStyles().collectLatest {
                inspirationListCollector()
            }
        }
        coroutineScope.launch {
            // An empty emission is skipped, so the adapter keeps its previous items and the
            // selected category is not reset.
            getViewModelOf().getCategories().collectLatest { styles ->
                if (styles.isEmpty()) return@collectLatest
                getCategoryAdapter()?.setItems(styles)
                // The selected position is read after setItems, so it indexes into the new list.
                // For example, with position 2 and five new styles, the third style becomes the
                // selected category. If the adapter is null, null is passed to
                // setSelectedCategory.
                val cate = getCategoryAdapter()?.let {
                    val position = it.getSelectedPosition()
                    val item = getCategoryAdapter()?.getItem(position)
                    item
                }
                getViewModelOf().setSelectedCategory(cate)
            }
        }
    }

    private fun keywordListLauncher() {}

    private fun fragmentResultLauncher() {}

    private fun promptTextLauncher() {}

    private fun booleanStateLauncher() {}

    private fun inspirationListCollector() {}

    private fun getViewModelOf(): PositivePromptViewModel {
        throw NotImplementedError("getViewModelOf")
    }

    private fun getCategoryAdapter(): StyleCategoryAdapter? {
        throw NotImplementedError("getCategoryAdapter")
    }

    // Bound reference to PositivePromptViewModel.updateKeywordTags
    private inner class KeywordTagUpdaterRef(private val receiver: PositivePromptViewModel) {
        /**
         * Forwards to the view model fixed at construction, returning whatever updateKeywordTags
         * returns.
         */
        fun applyKeyTag(keyTag: KeyTag) =
            receiver.updateKeywordTags(keyTag)
    }

    // Bound reference to PositivePromptViewModel.clearKeywordTags
    private inner class KeywordTagClearerRef(private val receiver: PositivePromptViewModel) {
        fun clearTags() = receiver.clearKeywordTags()
    }

    // Bound reference to InPositivePromptView.visibleRcvKeyTagInPromptBox
    private inner class PromptBoxVisibilityRef(private val receiver: InPositivePromptView) {
        fun setKeyTagListVisible(visible: Boolean) = receiver.visibleRcvKeyTagInPromptBox(visible)
    }

    // Bound reference to PositivePromptViewModel.updateKeywordTags
    private inner class KeywordTagUpdaterCopy(private val receiver: PositivePromptViewModel) {
        /**
         * Same forwarding as KeywordTagUpdaterRef; the receiver cannot change after construction.
         */
        fun applyKeyTag(keyTag: KeyTag) =
            receiver.updateKeywordTags(keyTag)
    }

    // Bound reference to PositivePromptViewModel.clearKeywordTags
    private inner class KeywordTagClearerCopy(private val receiver: PositivePromptViewModel) {
        fun clearTags() = receiver.clearKeywordTags()
    }

    // Bound reference to showBottomSheetPromptHistory
    private inner class PromptHistorySheetRef(private val receiver: InTextToImageFragment) {
        /**
         * The receiver is an explicit instance rather than the enclosing one, so it may differ
         * from this@InTextToImageFragment.
         */
        fun openPromptHistorySheet() = receiver.showBottomSheetPromptHistory()
    }

    // Bound reference to showPopupRemoveItemPromptHistory
    private inner class PromptHistoryRemoveRef(private val receiver: InTextToImageFragment) {
        fun removePromptHistoryItem(historyPrompt: HistoryPromptModel) =
            receiver.showPopupRemoveItemPromptHistory(historyPrompt)
    }

    // Bound reference to validateSelectedHistoryPrompt
    private inner class PromptHistoryValidatorRef(private val receiver: InTextToImageFragment) {
        fun validatePromptHistory(historyPrompt: HistoryPromptModel) =
            receiver.validateSelectedHistoryPrompt(historyPrompt)
    }

    private fun showBottomSheetPromptHistory() {}

    private fun showPopupRemoveItemPromptHistory(historyPrompt: HistoryPromptModel) {}

    private fun validateSelectedHistoryPrompt(historyPrompt: HistoryPromptModel) {}

    // Owner's default factory, falling back to the fragment's own
    private inner class ViewModelFactoryProvider(
        private val fragment: Fragment,
        private val owner: Lazy<ViewModelStoreOwner>
    ) {
        /**
         * Each call reads owner.value, and the first read triggers the lazy resolution. If the
         * owner does not implement HasDefaultViewModelProviderFactory, the fragment's default
         * factory is used instead.
         */
        operator fun invoke(): ViewModelProvider.Factory =
            (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
    }

    /**
     * Always returns the same fragment it was constructed with.
     */
    private inner class FragmentProvider(private val fragment: Fragment) { operator fun invoke() = fragment }

    private inner class ViewModelStoreOwnerProvider(private val provider: () -> ViewModelStoreOwner) {
        /**
         * Unlike the Lazy-based providers, this calls the lambda on every invoke and caches
         * nothing.
         */
        operator fun invoke() = provider()
    }

    private inner class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) {
        /**
         * Reads the owner's store, resolving the lazy owner on first use.
         */
        operator fun invoke(): ViewModelStore = owner.value.viewModelStore
    }

    // Given extras, else the owner's defaults, else empty extras
    private inner class CreationExtrasProvider(
        private val provider: (() -> CreationExtras)?,
        private val owner: Lazy<ViewModelStoreOwner>
    ) {
        /**
         * Explicit extras take precedence even when the owner has defaults. CreationExtras.Empty
         * is used only when neither source supplies extras.
         */
        operator fun invoke(): CreationExtras = provider?.invoke()
            ?: (owner.value as? HasDefaultViewModelCreationExtras)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
