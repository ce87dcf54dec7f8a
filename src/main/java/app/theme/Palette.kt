package app.theme

import E0.u0_2
import E0.w0_2
import Eg.a_2
import Eg.c_2

/**
 * Raw palette color values. Only [gradient] is exposed to other code.
 */
object Palette {

    private val gradientLavender: c_2<u0_2> = a_2.b(
        u0_2.f(w0_2.d(0xFF5A2FF9)),
        u0_2.f(w0_2.d(0xFFE9A9FA))
    )

    private val accentTeal       = w0_2.d(0xFF00A4C4)
    private val accentBlue       = w0_2.d(0xFF29DCFF)
    private val accentGreen      = w0_2.d(0xFF90CEA1)
    private val onSurface        = w0_2.d(0xFFFFFFFF)
    private val surfaceVariant   = w0_2.d(0xFF171717)
    private val onSurfaceVariant = w0_2.d(0xFFB9B9C7)
    private val primaryContainer = w0_2.d(0xFF0F1B2E)
    private val hintColor        = w0_2.d(0xFFBEBEBE)
    private val accentAmber      = w0_2.d(0xFFFA7A26)
    private val shadowStrong     = w0_2.b(0x33000000)
    /**
     * surfaceDim, outlineDim and outlineBold all hold 0xFF141414 as separate literals, so editing
     * one leaves the others as they are.
     */
    private val surfaceDim       = w0_2.d(0xFF141414)
    private val surfaceHigh      = w0_2.d(0xFF1A1A1A)
    private val subtleText       = w0_2.d(0xFF828282)
    private val paleSurface      = w0_2.d(0xFFD9D9D9)
    private val outlineDim       = w0_2.d(0xFF141414)
    private val outlineBold      = w0_2.d(0xFF141414)
    private val accentBtnGlow    = w0_2.b(0x1A29DCFF)
    private val accentBtnShadow  = w0_2.b(0x3300A4C4)
    private val chipSelected     = w0_2.d(0xFFD4D4D4)
    private val iconTint         = w0_2.d(0xFFA1A1A1)
    private val surfaceBright    = w0_2.d(0xFFF0F0F0)

    /**
     * Uses the same two values as brandBlue and brandTeal, written again as literals, so the
     * gradient and those colors can drift apart if only one is edited.
     */
    private val gradientBlue: c_2<u0_2> = a_2.b(
        u0_2.f(w0_2.d(0xFF007991)),
        u0_2.f(w0_2.d(0xFF00CDF5))
    )

    private val gradientTriple: c_2<u0_2> = a_2.b(
        u0_2.f(w0_2.d(0xFF833AF9)),
        u0_2.f(w0_2.d(0xFF5C31F8)),
        u0_2.f(w0_2.d(0xFF6AD0FF))
    )

    /**
     * The start and end values match gradientTriple, but the middle value appears three times here
     * instead of once.
     */
    private val gradientWide: c_2<u0_2> = a_2.b(
        u0_2.f(w0_2.d(0xFF833AF9)),
        u0_2.f(w0_2.d(0xFF5C31F8)),
        u0_2.f(w0_2.d(0xFF5C31F8)),
        u0_2.f(w0_2.d(0xFF5C31F8)),
        u0_2.f(w0_2.d(0xFF6AD0FF))
    )

    /**
     * Holds the same three values as gradientTriple, with the first two swapped.
     */
    private val gradientWarm: c_2<u0_2> = a_2.b(
        u0_2.f(w0_2.d(0xFF5C31F8)),
        u0_2.f(w0_2.d(0xFF833AF9)),
        u0_2.f(w0_2.d(0xFF6AD0FF))
    )

    private val chipHover      = w0_2.d(0xFFEEEEEE)
    private val snackbarBg     = w0_2.d(0xFFF1F0F0)
    private val scrim          = w0_2.d(0x99000000)
    private val successColor   = w0_2.d(0xFFB9E937)
    private val accentRed      = w0_2.d(0xFFE64E2C)
    private val disabledColor  = w0_2.d(0xFF666666)
    private val surfaceHighest = w0_2.d(0xFF191919)
    private val cardBorder     = w0_2.d(0xFF1F1F1F)
    private val tooltipBg      = w0_2.d(0xFFE7E7E7)
    private val overlayTint    = w0_2.d(0xCC222222)
    private val brandBlue      = w0_2.d(0xFF007991)
    private val brandTeal      = w0_2.d(0xFF00CDF5)
    private val infoColor      = w0_2.d(0xFF3ECDE9)
    private val outlineSoft    = w0_2.d(0xFFB9B9B9)
    private val dividerColor   = w0_2.d(0xFF323232)

    /**
     * Both stops reference subtleText, so they always stay identical and follow any change to
     * subtleText.
     */
    private val gradientMono: c_2<u0_2> = a_2.b(
        u0_2.f(subtleText),
        u0_2.f(subtleText)
    )

    private val pillColor = w0_2.d(0xFFF371D2)

    private val gradientStartA = w0_2.d(0xFF8550F5)
    private val gradientEndA = w0_2.d(0xFFFF79E2)

    /**
     * This is the only public member. Its stops come from gradientStartA and gradientEndA, so
     * change those values to change it.
     */
    val gradient: c_2<u0_2> = a_2.b(
        u0_2.f(gradientStartA),
        u0_2.f(gradientEndA)
    )

    /**
     * Both stops take u0_2.b.d(), the same first value that gradientShine starts from.
     */
    private val gradientFade: c_2<u0_2> = a_2.b(
        u0_2.f(u0_2.b.d()),
        u0_2.f(u0_2.b.d())
    )

    private val highlightColor     = w0_2.d(0xFFFF007A)
    private val shimmerBase        = w0_2.d(0xFF1D1D1D)
    private val secondaryContainer = w0_2.d(0xFF1D1D20)
    private val badgeColor         = w0_2.d(0xFF201C21)
    private val pressedOverlay     = w0_2.d(0xB2000000)
    private val rippleColor        = w0_2.d(0xFF262626)
    private val dangerTint         = w0_2.d(0xFFFF4848)
    private val warningColor       = w0_2.d(0xFFF04D4E)

    private val gradientBase = w0_2.d(0xFF2E282E)

    // Transparent, then the base color at 10% alpha, then the opaque base color
    private val gradientShine: c_2<u0_2> = a_2.b(
        u0_2.f(u0_2.b.d()),
        u0_2.f(u0_2.j(gradientBase, 0.1f)),
        u0_2.f(gradientBase)
    )

    private val selectedOverlay  = w0_2.b(0x14FFFFFF)
    private val chipColor        = w0_2.d(0xFF282C32)
    private val activeGlow       = w0_2.b(0x40FF79E2)
    private val strokeStart      = w0_2.d(0xFF3E3E47)
    private val strokeEnd        = w0_2.d(0xFF8B8792)
    private val selectionColor   = w0_2.d(0xFF353333)
    private val cardShadow       = w0_2.d(0xFF25262A)
    private val focusRingAlpha   = w0_2.b(0x29D7EDED)
    private val shimmerHighlight = w0_2.d(0xFFCDCDCD)
    private val focusRing        = w0_2.d(0xFF3B3C40)
    private val badgeText        = w0_2.d(0xFF777777)
    private val cursorColor      = w0_2.d(0xFF555555)
}
