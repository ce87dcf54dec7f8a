/*
 * Precomputes fixed thumbnail sizes as fractions of the screen width, with each height being the
 * width times an aspect factor. Every value is truncated to whole pixels by toInt().
 */
package com.elrino.artimindchatbox.utils

import android.content.res.Resources
import android.util.Size

object ThumbnailSizes {


    /**
     * Read once, when the object is first used, from system resources, so later changes of width,
     * such as rotation, are not picked up. For a 1080-pixel width, tall is 486 by 865 (486 × 1.78
     * = 865.08, truncated).
     */
    private val screenWidth: Int = Resources.getSystem().displayMetrics.widthPixels

    private val square: Size = Size(
        (screenWidth * 0.45f).toInt(), (screenWidth * 0.45f).toInt()
    )

    private val tall: Size = Size(
        (screenWidth * 0.45f).toInt(), (screenWidth * 0.45f * 1.78f).toInt()
    )

    private val portrait: Size = Size(
        (screenWidth * 0.45f).toInt(), (screenWidth * 0.45f * 1.5f).toInt()
    )

    private val smallPortrait: Size = Size(
        (screenWidth * 0.33f).toInt(), (screenWidth * 0.33f * 1.25f).toInt()
    )

    private val narrowTall: Size = Size(
        (screenWidth * 0.28).toInt(), (screenWidth * 0.28 * 1.78).toInt()
    )

    private val largeCard: Size = Size(
        (screenWidth * 0.775).toInt(), (screenWidth * 0.775 * 1.25).toInt()
    )

    private val thinTall: Size = Size(
        (screenWidth * 0.2f).toInt(), (screenWidth * 0.2f * 1.8f).toInt()
    )

    fun getLargeCard(): Size = largeCard

    fun getNarrowTall(): Size = narrowTall

    fun getThinTall(): Size = thinTall

    fun getSquare(): Size = square

    fun getPortrait(): Size = portrait

    fun getTall(): Size = tall
}
