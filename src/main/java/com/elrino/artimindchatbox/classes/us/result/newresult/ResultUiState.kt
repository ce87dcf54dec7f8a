/*
 * Holds the bitmaps and original file path that a result screen renders; every field defaults to
 * null.
 */
package com.elrino.artimindchatbox.classes.us.result.newresult

import android.graphics.Bitmap

data class ResultUiState(
    val bitmapAi: Bitmap? = null,
    val bitmapGenerating: Bitmap? = null,
    val bitmapLock: Bitmap? = null,
    val bitmapSlider: Pair<Bitmap, Bitmap>? = null,
    val originalPath: String? = null,
)
