/*
 * Centres the target view the same way CenterScroller does, but replaces the density-based scroll
 * speed with a fixed time per pixel. That time comes from the constructor and does not depend on
 * screen density.
 */
package app.ui.adapter

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class SpeedScroller(
    context: Context?,
    private val speed: Float = 0.1f
) : LinearSmoothScroller(context) {

    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        return speed // lower = faster, higher = slower
    }
}
