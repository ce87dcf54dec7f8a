/*
 * Prompt input view that combines an input field, a horizontal list of keyword tags, a character
 * counter and a sensitive-word alert area, all inflated from ChatInputBinding into this layout.
 * Every edit of the field passes through highlightText, which colors the text, marks in red the
 * characters beyond 800 counted together with keywordTagString, stores the text in textPrompt and
 * reports it through onPromptTextChanged. highlightSensitiveWords and its ignore-case variant
 * match textPrompt against a pattern built from ProductConfig.bannedWords and keep the matches in
 * regexMatches. hasSensitiveMatches and updateAlertVisibility read those matches afterwards. The
 * owner wires behavior through the setter methods, and the tag list has no adapter until
 * setupAdapter is called.
 */
package com.elrino.artimindchatbox.classes.us.text2image.widget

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
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import animation.fadeOut
import com.elrino.artimindchatbox.utils.ProductConfig
import app.ui.binding.ChatInputBinding
import ui.text.setPromptText
import ui.text.setSpannablePrompt
import ui.text.setTextWithoutTag
import app.generate.KeyTag
import app.generate.PromptPresets
import app.di.ColorRes
import app.di.IdsMain

class PositivePrompt @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
) : ConstraintLayout(context, attributeSet) {
    /**
     * Property initializers run in declaration order before the init block, so the binding already
     * exists when setupViews runs. attachToParent true adds the layout as children of this view.
     */
    private var binding: ChatInputBinding = ChatInputBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * The adapter is created on first use, which can be updateSubmitButton's itemCount check,
     * before setupAdapter attaches it to the list.
     */
    private val adapterKeyTag: KeyTagAdapter by lazy { KeyTagAdapter() }
    private var textPrompt: String = ""
    private var onClickHistory: () -> Unit = { }
    private var onRemoveItemKeyTag: (KeyTag) -> Unit = { }
    private var onRemoveAllKeyTag: () -> Unit = { }
    /**
     * Holds the lazy sequence from findAll. Any later read, such as hasSensitiveMatches, runs the
     * search again on the text captured when the sequence was made, not on the current textPrompt.
     * It is null until a highlight method runs and after the clear button.
     */
    private var regexMatches: Sequence<MatchResult>? = null
    /**
     * With a horizontal staggered grid, the span count is the number of rows that scroll sideways.
     */
    private val spanCount = 3
    private val horizontalSpacing = 2
    private val verticalSpacing = 4
    private var onPromptTextChanged: (String) -> Unit = { }
    /**
     * This tag text shares the 800-character budget with the prompt in both over-limit checks.
     */
    private var keywordTagString: String = ""
    private var isOverLimit: Boolean = false

    // Alternation of the sensitive words, each matched as a whole word
    private val regex: String by lazy {
        var pattern = ""

        // Each banned word becomes a whole-word group joined by "|", so for the words a and b the
        // pattern is (\b(a)\b)|(\b(b)\b). The pattern is built only once for each view instance.
        ProductConfig.bannedWords.forEachIndexed { index, word ->
            val section =
                if (index == ProductConfig.bannedWords.size - 1) "(\\b(" + word + ")\\b)" else "(\\b(" + word + ")\\b)|"
            pattern += section
        }
        pattern
    }

    val currentText: String
        get() = textPrompt

    init {
        setupViews()
        setupListeners()
    }

    private fun setupListeners() {

        binding.micButton.setOnClickListener {
            // A random preset is placed through setTextWithoutTag, a different path from
            // setTextPrompt.
            setTryTextPrompt(PromptPresets.prompts.random())
        }
        binding.attachButton.setOnClickListener {
            // The clear action empties the text and drops the stored matches, so
            // hasSensitiveMatches turns false. It then reports an empty prompt, fades out the
            // alert and asks the owner to remove every tag.
            setTextPrompt("")
            regexMatches = null
            onPromptTextChanged.invoke("")
            binding.suggestionLayout.fadeOut()
            onRemoveAllKeyTag.invoke()
        }

        binding.sendButton.setOnClickListener {
            onClickHistory.invoke()
        }

        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // highlightText runs first because updateSubmitButton reads the textPrompt that
                // highlightText has just stored.
                highlightText(s, start, count)
                updateSubmitButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    private fun setupViews() {
        // The counter suffix matches the 800 limit used below. The count starts at "0" because
        // textPrompt is still empty at construction.
        binding.hintText.text = "/800"
        binding.titleText.text = textPrompt.length.toString()
        binding.emptyText.setStyledText(context.getString(IdsMain.sensitiveWordAlert))
        setupRecyclerView()
        // While a finger is down, the parent is asked not to intercept the touch, so the field can
        // scroll its own text inside a scrolling parent. ACTION_MASK strips the pointer index
        // before the ACTION_UP check, and returning false lets the field handle the event as
        // usual.
        binding.inputField.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
    }

    // The text between the first and last "**" markers is shown bold and white
    private fun TextView.setStyledText(styledText: String) {
        // The -2 accounts for the removal of the first marker. For "a **b** c", boldStart is 2 and
        // lastIndexOf gives 5; the stripped text is "a b c", boldEnd becomes 3, and the span [2,3)
        // covers "b".
        val boldStart = styledText.indexOf("**")
        var boldEnd = styledText.lastIndexOf("**")
        val builder = SpannableStringBuilder(styledText.replace("**", ""))
        if (boldStart != -1 && boldEnd != -1) {
            val boldSpan = StyleSpan(Typeface.BOLD)
            boldEnd -= 2
            builder.setSpan(boldSpan, boldStart, boldEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(ForegroundColorSpan(Color.WHITE), boldStart, boldEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        text = builder
    }

    private fun highlightText(s: CharSequence?, start: Int, count: Int) {
        if (s == null || binding.inputField.tag != null) return
        var spannableString = SpannableString(s.toString())
        // The white span starts at the first non-whitespace character, or at 0 when the text is
        // empty or all whitespace.
        val whiteStart = s.indexOfFirst { !it.isWhitespace() }.takeIf { it != -1 } ?: 0
        spannableString.setSpan(
            ForegroundColorSpan(Color.WHITE),
            whiteStart,
            s.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Characters beyond the 800 limit (prompt plus keyword tags) are shown in red
        val redStart = 800 - keywordTagString.length + whiteStart
        // getTrimmedLength ignores leading and trailing whitespace, so padding never counts toward
        // the limit.
        isOverLimit = TextUtils.getTrimmedLength(s) + keywordTagString.length > 800
        if (isOverLimit) {
            try {
                spannableString.setSpan(
                    ForegroundColorSpan(Color.RED),
                    redStart.coerceAtLeast(0),
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (e: Exception) {
                // If setSpan rejects the range, the text is shown with no color spans at all.
                spannableString = SpannableString(s.toString())
            }
        }
        binding.inputField.setSpannablePrompt(spannableString)
        // The cursor goes to the end of the changed region, clamped to the text length.
        binding.inputField.setSelection((start + count).coerceAtMost(s.length))
        textPrompt = s.toString()
        onPromptTextChanged.invoke(s.toString())
        // Every edit hides the alert; only updateAlertVisibility shows it again.
        binding.suggestionLayout.isVisible = false
    }

    fun clearPromptFocus() {
        binding.inputField.clearFocus()
    }

    fun highlightSensitiveWords() {
        val spannableString = SpannableString(textPrompt)
        val textPromptPlusKeyTagStrPrompt = textPrompt.trim() + keywordTagString
        // Example: with a 50-character tag string, a 780-character prompt gives 830 combined
        // characters, so indexes 750 to 780 turn red.
        val highLightStart4Red = (800 - keywordTagString.length).coerceAtLeast(0)
        if (textPromptPlusKeyTagStrPrompt.length >= 800){
            spannableString.setSpan(
                ForegroundColorSpan(Color.RED),
                highLightStart4Red,
                textPrompt.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The match is case-sensitive. The loop below runs the search once, and the stored
        // sequence runs it again whenever it is read.
        val matchList = regex.toRegex().findAll(textPrompt)
        for (result in matchList) {
            // The range end is inclusive, so adding 1 gives the exclusive end that setSpan
            // expects.
            spannableString.setSpan(
                ForegroundColorSpan(Color.RED),
                result.range.first,
                result.range.last + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        regexMatches = matchList
        // This replaces the whole displayed text, so any white spans set by highlightText are
        // replaced by these red-only spans.
        binding.inputField.setSpannablePrompt(spannableString)
    }

    fun highlightSensitiveWordsIgnoreCase() {
        val spannableString = SpannableString(textPrompt)
        // Same as highlightSensitiveWords, but the match ignores case and there is no over-limit
        // marking.
        val matchList = regex.toRegex(RegexOption.IGNORE_CASE).findAll(textPrompt)
        for (result in matchList) {
            spannableString.setSpan(
                ForegroundColorSpan(Color.RED),
                result.range.first,
                result.range.last + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        regexMatches = matchList
        binding.inputField.setSpannablePrompt(spannableString)
    }

    fun setCharCount(length: Int) {
        binding.titleText.text = length.toString()
        val color = when {
            // The length comes from the caller. Only counts above 800 use the error color, so
            // exactly 800 stays primary.
            length > 800 -> ContextCompat.getColor(context, ColorRes.colorError)
            else -> ContextCompat.getColor(context, ColorRes.colorPrimary)
        }
        binding.titleText.setTextColor(color)
    }

    fun hasSensitiveMatches(): Boolean {
        // A null sequence compares unequal to true, so it yields false.
        return regexMatches?.any() == true
    }

    fun updateAlertVisibility() {
        binding.suggestionLayout.isVisible = hasSensitiveMatches()
    }

    fun setKeyTagVisible(visible: Boolean) {
        binding.messageList.isVisible = visible
    }

    fun setupAdapter() {
        binding.messageList.adapter = adapterKeyTag.apply {
            // The lambda reads onRemoveItemKeyTag when a tag is removed, so a later
            // setRemoveItemKeyTag still takes effect.
            setOnRemove {
                onRemoveItemKeyTag.invoke(it)
            }
        }
    }

    private fun setupRecyclerView() = with(binding.messageList) {
        val layoutManager =
            StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.HORIZONTAL)
        // This gap strategy lets the layout move items between rows to close gaps left by
        // removals.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        this.layoutManager = layoutManager
        addItemDecoration(SpacingItemDecoration(context, horizontalSpacing, verticalSpacing))
        itemAnimator = DefaultItemAnimator()
    }

    fun setDataAdapter(keyTags: List<KeyTag>) {
        // The count is compared before setKeyTags changes itemCount. Going from 2 tags to 3
        // scrolls, while a removal or an equal count does not.
        val willSubmitListScroll = keyTags.count() > adapterKeyTag.itemCount
        adapterKeyTag.setKeyTags(keyTags)
        updateSubmitButton()
        whenListSubmitted(willSubmitListScroll)
        clearKeyTagFocus()
    }

    private fun clearKeyTagFocus() {
        binding.messageList.isFocusableInTouchMode = false
        binding.messageList.isFocusable = false
        binding.inputField.clearFocus()
    }

    private fun updateSubmitButton() {
        // The button is enabled when there is any tag or non-blank text; it is tinted and made
        // clickable to match.
        val enable = adapterKeyTag.itemCount > 0 || textPrompt.isNotBlank()
        val color = if (enable) ColorRes.colorPrimary else ColorRes.colorDisabled
        binding.attachButton.apply {
            setColorFilter(ContextCompat.getColor(context, color))
            isEnabled = enable
            isClickable = enable
        }
    }

    private fun whenListSubmitted(scroll: Boolean) {
        if (!scroll) return
        // This runs only after the list grew, so the last position is at least 0.
        binding.messageList.scrollToPosition(adapterKeyTag.itemCount - 1)
    }

    fun setKeywordTagString(keywordTag: String) {
        this.keywordTagString = keywordTag
        // A new tag string changes the remaining budget, so the red marking is recomputed.
        highlightSensitiveWords()
    }

    fun setOnClickHistoryPrompt(onClick: () -> Unit) {
        this.onClickHistory = onClick
    }

    fun setOnPromptTextChange(onTextChanged: (String) -> Unit) {
        this.onPromptTextChanged = onTextChanged
    }

    fun setRemoveAllKeyTag(onClear: () -> Unit) {
        this.onRemoveAllKeyTag = onClear
    }

    fun setRemoveItemKeyTag(onRemove: (KeyTag) -> Unit) {
        this.onRemoveItemKeyTag = onRemove
    }

    fun setTextPrompt(text: String) {
        // textPrompt is set directly here because the field update may not pass through
        // highlightText. The cursor moves to the end and the field takes focus.
        textPrompt = text
        binding.inputField.setPromptText(text)
        binding.inputField.setSelection(text.length)
        binding.inputField.requestFocus()
    }

    fun setTryTextPrompt(text: String) {
        // This differs from setTextPrompt only in using setTextWithoutTag to fill the field.
        textPrompt = text
        binding.inputField.setTextWithoutTag(text)
        binding.inputField.setSelection(text.length)
        binding.inputField.requestFocus()
    }

    companion object
}
