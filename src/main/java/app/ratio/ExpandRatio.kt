/*
 * Holds a ratio's display label, pixel size and optional icon resource.
 */
package app.ratio

import android.util.Size

data class ExpandRatio(
    val displayName: String,
    val size: Size,
    val iconRes: Int?
)
