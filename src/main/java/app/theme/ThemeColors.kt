/*
 * Holds Compose FontFamily values, each wrapping one Font built from a resource id in
 * AppFontResources; first access to the object initializes all five, though only placeholder and
 * sliderThumb are visible outside it.
 */
package app.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import app.di.FontIds as AppFontResources

// Font families, each built from a single bundled font resource
object ThemeColors {

    val placeholder = FontFamily(Font(AppFontResources.placeholderFont))

    private val tabBackground = FontFamily(Font(AppFontResources.tabBackgroundFont))
    private val tabIconSelected = FontFamily(Font(AppFontResources.tabIconSelectedFont))

    val sliderThumb = FontFamily(Font(AppFontResources.sliderThumbFont))
    private val errorText = FontFamily(Font(AppFontResources.errorTextFont))
}
