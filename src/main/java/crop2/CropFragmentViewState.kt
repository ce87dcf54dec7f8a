/*
 * Holds the crop screen's immutable display state: a theme, an aspect ratio and an optional size
 * input. The with methods return copies with one part replaced, so callers swap in a whole new
 * state instead of mutating it, and withCropRect derives the size input from a crop rectangle. The
 * two label builders turn the stored height and width into "H"/"W" spannables, with the prefix
 * letter in the theme's accent color and the following text in a separate value color.
 */
package crop2

import android.content.Context
import android.graphics.RectF
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import androidx.core.content.ContextCompat
import aspectratio.AspectRatio
import crop.CroppyTheme
import app.di.ColorRes as CropColors
import sizing.SizeInputData
import sizing.SizeType
import kotlin.math.roundToInt

data class CropFragmentViewState(
    val croppyTheme: CroppyTheme = CroppyTheme.createDefault(),
    val aspectRatio: AspectRatio,
    val sizeInputData: SizeInputData? = null) {

    /**
     * The NaN check must come before the text is built, because Kotlin's roundToInt throws on NaN;
     * a NaN height gives an empty label instead. For example, a heightValue of 120.6 becomes "H
     * 121", with the "H" in the accent color.
     */
    fun createHeightLabel(context: Context): Spannable {
        if (sizeInputData != null)
            if (sizeInputData.heightValue.isNaN()) {
                return SpannableString("")
            }
        val heightText = SpannableString("H ${sizeInputData?.heightValue?.roundToInt()}")

        heightText.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(context, croppyTheme.accentColor)
            ), 0, 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        heightText.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    CropColors.valueText
                )
            ), 1, heightText.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return heightText
    }

    /**
     * Works like createHeightLabel, but reads widthValue and uses a "W" prefix, so a width of
     * 300.0 gives "W 300".
     */
    fun createWidthLabel(
        context: Context
    ): Spannable {
        Log.v("TEST", "text:" + croppyTheme.accentColor)
        if (sizeInputData != null)
            if (sizeInputData.widthValue.isNaN()) {
                return SpannableString("")
            }
        val widthText = SpannableString("W ${sizeInputData?.widthValue?.roundToInt()}")

        widthText.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(context, croppyTheme.accentColor)
            ), 0, 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        widthText.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    CropColors.valueText
                )
            ), 1, widthText.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return widthText
    }

    /**
     * Passes the rect's width and height to a new SizeInputData tagged WIDTH, replacing any
     * earlier size input. Theme and aspect ratio carry over unchanged.
     */
    fun withCropRect(cropRect: RectF): CropFragmentViewState {
        return copy(
            sizeInputData = SizeInputData(
                SizeType.WIDTH,
                cropRect.width(),
                cropRect.height()
            )
        )
    }

    fun withAspectRatio(aspectRatio: AspectRatio): CropFragmentViewState {
        return copy(
            aspectRatio = aspectRatio
        )
    }

    fun withTheme(croppyTheme: CroppyTheme): CropFragmentViewState {
        return copy(
            croppyTheme = croppyTheme
        )
    }
}
