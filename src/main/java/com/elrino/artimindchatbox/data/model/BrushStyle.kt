/*
 * Builds four gradient brushes from one color list, defaulting to the palette gradient and clamp
 * tiling.
 */
package com.elrino.artimindchatbox.data.model

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import app.theme.Palette
import kotlinx.collections.immutable.ImmutableList

class BrushStyle(
    private val listColors: ImmutableList<Color> = Palette.gradient,
    private val tileMode: TileMode = TileMode.Clamp
) {
    /**
     * Each brush is created once, in the constructor, so changing the inputs means making a new
     * BrushStyle.
     */
    val getHorizontalGradient: Brush =
        Brush.horizontalGradient(
            colors = listColors, tileMode = tileMode
        )
    val getVerticalGradient: Brush =
        Brush.verticalGradient(
            colors = listColors, tileMode = tileMode
        )
    val getRadialGradient: Brush = Brush.radialGradient(
        colors = listColors, tileMode = tileMode
    )
    /**
     * The sweep gradient uses only the colors; tileMode is not passed to it.
     */
    val getSweepGradient: Brush = Brush.sweepGradient(colors = listColors)
}
