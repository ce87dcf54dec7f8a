package app.text

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import androidx.core.content.res.ResourcesCompat
import app.di.FontIds as AppFontResources

// Resizes and restyles the text following the first occurrence of the marker.
fun buildStyledText(context: Context, text: String, marker: Char, sizeRatio: Float): SpannableStringBuilder? {
    val typeface = Typeface.create(ResourcesCompat.getFont(context, AppFontResources.highlightFont), Typeface.NORMAL)
    val relativeSizeSpan = RelativeSizeSpan(sizeRatio)
    val spannableStringBuilder = SpannableStringBuilder(text)
    // The marker itself stays unstyled: for "ab|cd" with '|', the spans cover 3..5. With no
    // marker, indexOf gives -1, so the whole text is styled.
    spannableStringBuilder.setSpan(relativeSizeSpan, text.indexOf(marker) + 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannableStringBuilder.setSpan(
        StyledTypefaceSpan("", typeface!!),
        text.indexOf(marker) + 1,
        text.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableStringBuilder
}
