/*
 * Expandable keyword picker with a category list and a horizontal four-row keyword grid, each
 * driven by its own lazily created adapter, plus toggles for expanding the panel and showing tags,
 * and a button that asks to remove all tags. Host code supplies the selected tags and the
 * callbacks, and must call bindAdapters to attach the keyword adapter and the category selection
 * handler. Picking a category reloads the keyword grid with the current tags. Remove-all goes
 * through a confirmation dialog that runs the remove callback on confirm.
 */
package com.elrino.artimindchatbox.classes.us.text2image.widget

import adapter.CategoryAdapter
import adapter.KeyTagSelectAdapter
import adapter.SpacingItemDecoration
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.binding.HomeScreenBinding3
import app.generate.KeyTag
import app.generate.KeywordCategory
import app.generate.keywordsFor
import app.di.ColorRes
import app.di.DrawableRes
import app.di.IdsMain

class KeywordExpandView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : LinearLayout(context, attributeSet) {

    /**
     * Starts collapsed; each toolbar tap flips it and shows or hides the tab layout, category list
     * and keyword list together.
     */
    private var expanded: Boolean = false
    private var binding: HomeScreenBinding3 = HomeScreenBinding3.inflate(LayoutInflater.from(context), this, true)
    /**
     * Created on first use, which can be setKeyTags or setSelectedKeyword before bindAdapters
     * attaches the adapter to its list.
     */
    private val adapterKeywordTagLazy: Lazy<KeyTagSelectAdapter> = lazy { createTagAdapter() }
    private val adapterKeywordCategoryLazy: Lazy<CategoryAdapter> = lazy { createCategoryAdapter() }
    private val adapterKeywordCategory get() = adapterKeywordCategoryLazy.value
    private val adapterKeywordTag get() = adapterKeywordTagLazy.value
    /**
     * Starts true, so the first send button tap reports false to the show-tag callback.
     */
    private var keywordTagsShown: Boolean = true
    /**
     * These callbacks stay no-ops until the host replaces them.
     */
    private var removeAllCallback: () -> Unit = ::defaultRemoveAll
    private var showTagCallback: (Boolean) -> Unit = ::defaultShowTags
    private var showRemovePopupCallback: () -> Unit = ::defaultShowPopup
    private var keyTags: List<KeyTag> = emptyList()
    /**
     * With a horizontal staggered grid this is the number of rows, so keywords fill four rows and
     * scroll sideways.
     */
    private val spanCount = 4
    private val itemSpacing = 2
    private val groupSpacing = 6

    init {
        // Setting up the recycler views creates the category adapter right away through its lazy
        // holder.
        setup()
        setupClickListeners()
    }

    private fun doNothing() {
        // The popup's first button only dismisses it
    }

    private fun refreshKeywordTags() {
        val keywords = keywordsFor(adapterKeywordCategory.selectedCategory)
        adapterKeywordTag.setKeyTags(keywords, keyTags)
    }

    private fun createCategoryAdapter() = CategoryAdapter()

    private fun createTagAdapter() = KeyTagSelectAdapter()

    private fun setupClickListeners() = with(binding){
        toolbarLayout.setOnClickListener {
            expanded = !expanded
            avatarImage.setImageResource(if (expanded) DrawableRes.expandedIcon else DrawableRes.collapsedIcon)
            tabLayout.isVisible = expanded
            messageList.isVisible = expanded
            historyList.isVisible = expanded
        }

        sendButton.setOnClickListener {
            keywordTagsShown = !keywordTagsShown
            sendButton.setBackgroundResource(if (keywordTagsShown) DrawableRes.tagShownBackground else DrawableRes.tagHiddenBackground)
            showTagCallback(keywordTagsShown)
        }

        closeButton.setOnClickListener {
            // With no tags there is nothing to remove, so no popup is requested.
            if (keyTags.isEmpty()) return@setOnClickListener
            // The callback field is read at click time, so a callback set after construction still
            // takes effect.
            showRemovePopupCallback()
        }
    }


    private fun setup() {
        setupRecyclerViews()
    }

    private fun defaultRemoveAll() { }

    private fun defaultShowTags(show: Boolean) { }

    private fun defaultShowPopup() { }

    private fun onCategoryChanged(category: KeywordCategory) = with(binding) {
        // Scrolls back to the start so the new category's keywords are seen from the beginning.
        historyList.scrollToPosition(0)
        val keywords = keywordsFor(category)
        adapterKeywordTag.setKeyTags(keywords, keyTags)
    }

    private fun setupRecyclerViews() = with(binding) {
        // Category list
        messageList.apply {
            adapter = adapterKeywordCategory
            itemAnimator = null
        }

        // Keywords list (horizontal multi-lines)
        historyList.apply {
            layoutManager = StaggeredGridLayoutManager(
                spanCount,
                StaggeredGridLayoutManager.HORIZONTAL
            ).apply {
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
            }
            addItemDecoration(
                SpacingItemDecoration(
                    context,
                    itemSpacing,
                    groupSpacing,
                )
            )
            itemAnimator = null
        }
    }

    fun setKeyTags(keyTags: List<KeyTag>) {
        this.keyTags = keyTags
        refreshKeywordTags()
    }

    fun setTagInfo(keywordTagString: String, keyTagCount: Int) = with(binding) {
        // Example: a blank string with count 3 shows the hint text, the count message formatted
        // with 3, and the empty-tag tint on the close button.
        val titleColor = if (keywordTagString.isBlank()) ColorRes.emptyTagTint else ColorRes.tagTint
        titleText.text = keywordTagString.ifBlank { context.getString(IdsMain.keywordTagHint) }
        subtitleText.text = context.getString(IdsMain.keywordTagCount, keyTagCount)
        closeButton.setColorFilter(ContextCompat.getColor(context, titleColor))
    }

    fun setOnRemoveAllKeyword(onRemove: () -> Unit) {
        this.removeAllCallback = onRemove
    }

    fun setOnShowKeywordTag(onShow: (Boolean) -> Unit) {
        this.showTagCallback = onShow
    }

    fun setOnShowPopupRemove(onShow: () -> Unit) {
        this.showRemovePopupCallback = onShow
    }

    fun setSelectedKeyword(onSelectedKey: (KeyTag) -> Unit) {
        adapterKeywordTag.setOnSelectKey(onSelectedKey)
    }

    fun resetCategories() {
        adapterKeywordCategory.setCategories(KeywordCategory.entries)
    }

    fun bindAdapters() = with(binding) {
        // Category taps reload the keywords only after this call, because the handler is installed
        // here.
        adapterKeywordCategory.setOnSelectCategory { category ->
            onCategoryChanged(category)
        }
        messageList.adapter = adapterKeywordCategory
        historyList.adapter = adapterKeywordTag
    }

    fun showConfirmPopup(manager: FragmentManager) {
        // The remove callback is captured when the dialog is built, so setOnRemoveAllKeyword must
        // be called before this, and replacing it later does not affect a dialog that is already
        // open.
        AlertDialogFragment.newInstance(
            title = context.getString(IdsMain.removeAllKeywordTitle),
            content = context.getString(IdsMain.removeAllKeywordMessage),
            textNegative = context.getString(IdsMain.cancel),
            textPositive = context.getString(IdsMain.confirm),
            onClickNegative = ::doNothing,
            onClickPositive = removeAllCallback
        ).show(manager, "PopUpConfirmAction")
    }
}
