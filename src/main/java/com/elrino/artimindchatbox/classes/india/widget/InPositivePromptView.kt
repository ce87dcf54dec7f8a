/*
 * A prompt input bar that colours the user's text, holds it to an 800-character limit shared with
 * keyword tags, flags banned words and lists removable keyword tags. The host wires callbacks
 * through the setters and bindKeyTagAdapter, then feeds tags with setDataAdapter and the joined
 * tag text with setKeywordTagString. Typing goes through the TextWatcher into notifyTextChanged,
 * which recolours the text, updates currentText, reports it to onPromptTextChange and hides the
 * warning. Banned-word colouring runs separately, in highlightSensitiveWords or
 * highlightSensitiveWordsIgnoreCase. Both store their matches in sensitiveMatches, which
 * hasSensitiveMatches and updateSensitiveWarning read.
 */
package com.elrino.artimindchatbox.classes.india.widget

import adapter.KeyTagAdapter
import adapter.SpacingItemDecoration
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.crop3.ViewUtils
import app.di.ColorRes
import app.di.IdsMain
import app.generate.KeyTag
import app.generate.PromptPresets
import app.ui.binding.SearchBarBinding
import ui.text.setPromptText
import ui.text.setSpannablePrompt
import ui.text.setTextWithoutTag
import com.elrino.artimindchatbox.utils.ProductConfig

class InPositivePromptView(
    context: Context,
    attributeSet: AttributeSet,
) : ConstraintLayout(context, attributeSet) {

    private var binding: SearchBarBinding =
        SearchBarBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds the Lazy itself, and adapterKeyTag unwraps it, so the adapter is created on first use.
     */
    private val keyTagAdapter = lazy { KeyTagAdapter() }
    private var onClickHistoryPrompt: () -> Unit = {}
    private var onPromptTextChange: (String) -> Unit = {}
    private var onRemoveItemKeyTag: (KeyTag) -> Unit = {}
    private var onRemoveAllKeyTag: () -> Unit = {}
    /**
     * Its length counts against the same 800-character budget as the typed prompt.
     */
    private var keywordTag: String = ""

    // Alternation of all banned words, each matched at the start of the text or after whitespace
    private val regex: String by lazy {
        // Words are inserted without escaping, so regex metacharacters in a banned word act as
        // syntax. For the words a and b it builds ((\s|^)(a))|((\s|^)(b)), and a match includes
        // the leading space.
        ProductConfig.bannedWords
            .mapIndexed { index, word -> if (index == ProductConfig.bannedWords.size - 1) "((\\s|^)($word))" else "((\\s|^)($word))|" }
            .joinToString(separator = "")
    }
    private val SPAN_COUNT = 3
    private val HORIZONTAL_SPACING = 2
    private val VERTICAL_SPACING = 4

    private val adapterKeyTag: KeyTagAdapter get() = keyTagAdapter.value
    private var overLimit: Boolean = false
    var currentText = ""
        private set
    /**
     * A lazy sequence from findAll, so each iteration runs the search again over the text it was
     * created with.
     */
    private var sensitiveMatches: Sequence<MatchResult>? = null

    init {
        setupInitialState()
        setupListeners()
    }

    private fun setupListeners() {
        binding.titleText.setOnClickListener {
            setTryTextPrompt(PromptPresets.prompts.random())
        }

        binding.clearButton.setOnClickListener {
            // Resets the text, drops stored matches, tells the host the prompt is empty, hides the
            // warning and asks the host to remove every tag.
            setTextPrompt("")
            sensitiveMatches = null
            onPromptTextChange("")
            ViewUtils.hide(binding.container)
            onRemoveAllKeyTag()

        }

        binding.backButton.setOnClickListener {
            onClickHistoryPrompt()
        }

        binding.searchInput.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
                // This must run first, because updateRemoveButtonVisibility reads the currentText
                // it sets.
                notifyTextChanged(s, start, count)
                updateRemoveButtonVisibility()
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    private fun setupInitialState() {
        binding.countText.text = "/800"
        binding.hintText.text = currentText.length.toString()
        setAlertText(binding.emptyText, context.getString(IdsMain.promptAlert))
        setupRecycler()
        // Stops the parent from intercepting the gesture so the input can scroll itself, then
        // releases it on ACTION_UP. Returning false lets the input handle the touch as usual.
        binding.searchInput.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
    }

    private fun notifyTextChanged(s: CharSequence?, start: Int, count: Int) {
        // Skips reformatting while searchInput carries a tag.
        if (s == null || binding.searchInput.tag != null) return
        var textClone = SpannableString(s)
        // Index of the first non-whitespace character, or 0 if there is none; for "  cat" it is 2,
        // so the white span starts at 2.
        val paddingSpaces = s.indexOfFirst { !it.isWhitespace() }.takeIf { it != -1 } ?: 0
        textClone.setSpan(
            ForegroundColorSpan(Color.WHITE),
            paddingSpaces,
            s.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Characters beyond the 800 limit (prompt plus keyword tags) are shown in red
        val startKeyword = 800 - keywordTag.length + paddingSpaces
        // With 790 trimmed characters and a 20-character tag, the total is 810 and the text is
        // over the limit. The red span then starts at 780 plus any leading spaces.
        overLimit =
            TextUtils.getTrimmedLength(s) + keywordTag.length > 800
        if (overLimit) {
            // If startKeyword lies past the end of the text, setSpan throws and the plain copy is
            // used, which also drops the white span.
            try {
                textClone.setSpan(
                    ForegroundColorSpan(Color.RED),
                    if (startKeyword >= 0) startKeyword else 0,
                    s.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (e: Exception) {
                textClone = SpannableString(s)
            }
        }
        binding.searchInput.setSpannablePrompt(textClone)
        // Puts the cursor back at the end of the edited range.
        binding.searchInput.setSelection(start + count)
        currentText = s.toString()
        onPromptTextChange(s.toString())
        // Any edit hides the warning until updateSensitiveWarning shows it again.
        binding.container.isVisible = false
    }

    /**
     * Makes the text between the first and last "**" bold and white. For "a **b** c" the markers
     * sit at 2 and 5, so in "a b c" the span runs from 2 to 3, covering "b". The -2 accounts for
     * the first marker being removed.
     */
    private fun setAlertText(view: TextView, text: String) {
        val startIndex = text.indexOf("**")
        val endIndex = text.lastIndexOf("**")
        val spannable = SpannableStringBuilder(text.replace(oldValue = "**", newValue = ""))
        if (startIndex != -1 && endIndex != -1) {
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                endIndex - 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                ForegroundColorSpan(Color.WHITE),
                startIndex,
                endIndex - 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        view.text = spannable
    }

    private fun setupRecycler() = with(binding.resultList) {
        // Lays tags out in three rows that scroll sideways, and the gap strategy lets items move
        // between rows to fill gaps.
        layoutManager = StaggeredGridLayoutManager(
            SPAN_COUNT, RecyclerView.HORIZONTAL
        ).apply { gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS }
        addItemDecoration(
            SpacingItemDecoration(
                context,
                HORIZONTAL_SPACING,
                VERTICAL_SPACING,
            )
        )
        itemAnimator = DefaultItemAnimator()
    }

    fun setDataAdapter(keyTags: List<KeyTag>) = with(adapterKeyTag) {
        // Compares the sizes before setKeyTags replaces the list, so only a longer list scrolls to
        // the end.
        val hasKeyWordAdded = keyTags.size > itemCount
        setKeyTags(keyTags)
        updateRemoveButtonVisibility()
        scrollToLastIfAdded(hasKeyWordAdded)
        resetFocus()
    }

    fun setKeyTagVisible(isVisible: Boolean) {
        binding.resultList.visibility = when (isVisible) {
            true -> VISIBLE
            else -> GONE
        }
    }

    private fun scrollToLastIfAdded(hasKeyWordAdded: Boolean) {
        if (!hasKeyWordAdded) return
        // Read after setKeyTags, so this is the index of the newest tag.
        binding.resultList.smoothScrollToPosition(adapterKeyTag.itemCount - 1)
    }

    private fun resetFocus() = with(binding) {
        resultList.isFocusableInTouchMode = false
        resultList.isFocusable = false
        searchInput.clearFocus()
    }

    fun setKeywordTagString(keywordTag: String) {
        this.keywordTag = keywordTag
        // Recolours at once, because the limit depends on the tag length.
        highlightSensitiveWords()
    }

    private fun updateRemoveButtonVisibility() {
        val shouldShow = adapterKeyTag.itemCount > 0 || currentText.isNotBlank()
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        binding.clearButton.visibility = if (shouldShow) VISIBLE else INVISIBLE
    }


    /**
     * Rebuilds the spans from currentText alone, which drops the white span from
     * notifyTextChanged. With a 30-character tag, red starts at 770, without any offset for
     * leading spaces.
     */
    private fun highlightSensitiveWords() {
        val spannableContent = SpannableString(currentText)
        val spannableFilterString = currentText.trim() + keywordTag
        val startHighLightFilter = (800 - keywordTag.length).coerceAtLeast(0)
        if (spannableFilterString.length >= 800) {
            spannableContent.setSpan(
                ForegroundColorSpan(Color.RED),
                startHighLightFilter,
                currentText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The match is case-sensitive here.
        sensitiveMatches = regex.toRegex().findAll(currentText)
        sensitiveMatches?.forEach { matchResult ->
            spannableContent.setSpan(
                ForegroundColorSpan(Color.RED),
                matchResult.range.first,
                matchResult.range.last + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.searchInput.setSpannablePrompt(spannableContent)

    }

    /**
     * Runs the same banned-word search ignoring case, but does not colour text past the limit.
     */
    fun highlightSensitiveWordsIgnoreCase() {
        val spannableContent = SpannableString(currentText)
        sensitiveMatches =
            regex.toRegex(RegexOption.IGNORE_CASE).findAll(currentText)
        sensitiveMatches?.forEach { matchResult ->
            spannableContent.setSpan(
                ForegroundColorSpan(Color.RED),
                matchResult.range.first,
                matchResult.range.last + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.searchInput.setSpannablePrompt(spannableContent)
    }

    fun updateSensitiveWarning() {
        // Uses the last stored matches and does not search the current text again.
        binding.container.isVisible = hasSensitiveMatches()
    }

    fun clearPromptFocus() {
        binding.searchInput.clearFocus()
    }

    /**
     * Sets currentText directly, since the tag-free setter may skip notifyTextChanged, then moves
     * the cursor to the end and focuses the input.
     */
    fun setTryTextPrompt(text: String) {
        currentText = text
        binding.searchInput.setTextWithoutTag(text)
        binding.searchInput.setSelection(text.length)
        binding.searchInput.requestFocus()
    }

    fun setTextPrompt(text: String) {
        currentText = text
        binding.searchInput.setPromptText(text)
        binding.searchInput.setSelection(text.length)
        binding.searchInput.requestFocus()
    }

    fun hasSensitiveMatches(): Boolean {
        // Null before any search, which gives false. Otherwise any() runs the regex only until the
        // first match.
        return sensitiveMatches?.any() ?: false
    }

    fun updateCharCount(length: Int) {
        // countText stays a fixed "/800", so only this number changes, turning the error colour
        // above 800.
        binding.hintText.text = length.toString()
        binding.hintText.setTextColor(
            ContextCompat.getColor(
                context,
                if (length > 800) ColorRes.textError
                else ColorRes.textNormal
            )
        )
    }

    fun setRemoveItemKeyTag(onRemove: (KeyTag) -> Unit) {
        this.onRemoveItemKeyTag = onRemove
    }

    fun setRemoveAllKeyTag(onClear: () -> Unit) {
        this.onRemoveAllKeyTag = onClear
    }

    fun setOnPromptTextChange(onTextChanged: (String) -> Unit) {
        onPromptTextChange = onTextChanged
    }

    fun setOnClickHistoryPrompt(onClick: () -> Unit) {
        onClickHistoryPrompt = onClick
    }

    fun bindKeyTagAdapter() = with(binding.resultList) {
        // The lambda reads onRemoveItemKeyTag when a tag is removed, so setRemoveItemKeyTag may be
        // called before or after this.
        adapterKeyTag.setOnRemove { onRemoveItemKeyTag(it) }
        adapter = adapterKeyTag
    }

    companion object

}
