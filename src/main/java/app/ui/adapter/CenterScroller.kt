/*
 * Smooth scroller that ends with the target view centred in its parent: the offset is the box
 * midpoint minus the view midpoint, and snapPreference is ignored.
 */
package app.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class CenterScroller(context: Context?) : LinearSmoothScroller(context) {
    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
    }
}
