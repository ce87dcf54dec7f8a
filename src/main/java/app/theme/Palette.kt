/*
 * Defines color constants as Compose Color values and as ImmutableList color lists, of which only
 * gradient, a two-stop list, is public. Some lists are built from other properties of the object.
 * Object properties initialize in declaration order, so each referenced value must be declared
 * above the list that reads it.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Raw palette color values. Only [gradient] is exposed to other code.
 */
object Palette {

    /**
     * persistentListOf yields an ImmutableList that callers can't modify, and that Compose can
     * treat as stable.
     */
    private val gradientLavender: ImmutableList<Color> = persistentListOf(
        Color(0xFF5A2FF9),
        Color(0xFFE9A9FA)
    )

    /**
     * Color reads each Long literal as 0xAARRGGBB, so the top byte is the alpha channel and a
     * value below 0xFF there gives a translucent color.
     */
    private val accentTeal       = Color(0xFF00A4C4)
    private val accentBlue       = Color(0xFF29DCFF)
    private val accentGreen      = Color(0xFF90CEA1)
    private val onSurface        = Color(0xFFFFFFFF)
    private val surfaceVariant   = Color(0xFF171717)
    private val onSurfaceVariant = Color(0xFFB9B9C7)
    private val primaryContainer = Color(0xFF0F1B2E)
    private val hintColor        = Color(0xFFBEBEBE)
    private val accentAmber      = Color(0xFFFA7A26)
    private val shadowStrong     = Color(0x33000000)
    private val surfaceDim       = Color(0xFF141414)
    private val surfaceHigh      = Color(0xFF1A1A1A)
    private val subtleText       = Color(0xFF828282)
    private val paleSurface      = Color(0xFFD9D9D9)
    /**
     * outlineDim, outlineBold and surfaceDim hold the same literal, so they render identically.
     */
    private val outlineDim       = Color(0xFF141414)
    private val outlineBold      = Color(0xFF141414)
    private val accentBtnGlow    = Color(0x1A29DCFF)
    private val accentBtnShadow  = Color(0x3300A4C4)
    private val chipSelected     = Color(0xFFD4D4D4)
    private val iconTint         = Color(0xFFA1A1A1)
    private val surfaceBright    = Color(0xFFF0F0F0)

    private val gradientBlue: ImmutableList<Color> = persistentListOf(
        Color(0xFF007991),
        Color(0xFF00CDF5)
    )

    private val gradientTriple: ImmutableList<Color> = persistentListOf(
        Color(0xFF833AF9),
        Color(0xFF5C31F8),
        Color(0xFF6AD0FF)
    )

    /**
     * Repeats the middle stop three times. With five evenly spaced stops, that color holds from a
     * quarter to three quarters of the length instead of peaking only at the center.
     */
    private val gradientWide: ImmutableList<Color> = persistentListOf(
        Color(0xFF833AF9),
        Color(0xFF5C31F8),
        Color(0xFF5C31F8),
        Color(0xFF5C31F8),
        Color(0xFF6AD0FF)
    )

    /**
     * Same three colors as gradientTriple, with the first two swapped.
     */
    private val gradientWarm: ImmutableList<Color> = persistentListOf(
        Color(0xFF5C31F8),
        Color(0xFF833AF9),
        Color(0xFF6AD0FF)
    )

    private val chipHover      = Color(0xFFEEEEEE)
    private val snackbarBg     = Color(0xFFF1F0F0)
    private val scrim          = Color(0x99000000)
    private val successColor   = Color(0xFFB9E937)
    private val accentRed      = Color(0xFFE64E2C)
    private val disabledColor  = Color(0xFF666666)
    private val surfaceHighest = Color(0xFF191919)
    private val cardBorder     = Color(0xFF1F1F1F)
    private val tooltipBg      = Color(0xFFE7E7E7)
    private val overlayTint    = Color(0xCC222222)
    private val brandBlue      = Color(0xFF007991)
    private val brandTeal      = Color(0xFF00CDF5)
    private val infoColor      = Color(0xFF3ECDE9)
    private val outlineSoft    = Color(0xFFB9B9B9)
    private val dividerColor   = Color(0xFF323232)

    /**
     * Reads subtleText, which must stay declared above this list: a reference to a property not
     * yet initialized would read its default rather than the color. Two equal stops give a flat
     * fill.
     */
    private val gradientMono: ImmutableList<Color> = persistentListOf(
        subtleText,
        subtleText
    )

    private val pillColor = Color(0xFFF371D2)

    private val gradientStartA = Color(0xFF8550F5)
    private val gradientEndA = Color(0xFFFF79E2)

    /**
     * The only public member; its two stops come from gradientStartA and gradientEndA, which are
     * declared just above for the same initialization-order reason.
     */
    val gradient: ImmutableList<Color> = persistentListOf(
        gradientStartA,
        gradientEndA
    )

    /**
     * Both stops take Color.Transparent, the same first value that gradientShine starts from.
     */
    private val gradientFade: ImmutableList<Color> = persistentListOf(
        Color.Transparent,
        Color.Transparent
    )

    private val highlightColor     = Color(0xFFFF007A)
    private val shimmerBase        = Color(0xFF1D1D1D)
    private val secondaryContainer = Color(0xFF1D1D20)
    private val badgeColor         = Color(0xFF201C21)
    private val pressedOverlay     = Color(0xB2000000)
    private val rippleColor        = Color(0xFF262626)
    private val dangerTint         = Color(0xFFFF4848)
    private val warningColor       = Color(0xFFF04D4E)

    /**
     * gradientShine below derives its middle and last stops from this value, so changing it shifts
     * both.
     */
    private val gradientBase = Color(0xFF2E282E)

    // Transparent, then the base color at 10% alpha, then the opaque base color
    private val gradientShine: ImmutableList<Color> = persistentListOf(
        Color.Transparent,
        gradientBase.copy(alpha = 0.1f),
        gradientBase
    )

    private val selectedOverlay  = Color(0x14FFFFFF)
    private val chipColor        = Color(0xFF282C32)
    private val activeGlow       = Color(0x40FF79E2)
    private val strokeStart      = Color(0xFF3E3E47)
    private val strokeEnd        = Color(0xFF8B8792)
    private val selectionColor   = Color(0xFF353333)
    private val cardShadow       = Color(0xFF25262A)
    private val focusRingAlpha   = Color(0x29D7EDED)
    private val shimmerHighlight = Color(0xFFCDCDCD)
    private val focusRing        = Color(0xFF3B3C40)
    private val badgeText        = Color(0xFF777777)
    private val cursorColor      = Color(0xFF555555)
}
