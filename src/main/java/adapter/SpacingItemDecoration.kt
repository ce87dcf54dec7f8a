package adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the prompt boxes' keyword tags: each tag gets [horizontalSpacingDp] on its left and right
 * and [verticalSpacingDp] above and below, converted with the context's screen density.
 */
class SpacingItemDecoration(
    context: Context,
    horizontalSpacingDp: Int,
    verticalSpacingDp: Int,
) : RecyclerView.ItemDecoration() {
    private val density = context.resources.displayMetrics.density
    private val horizontal = (horizontalSpacingDp * density).toInt()
    private val vertical = (verticalSpacingDp * density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(horizontal, vertical, horizontal, vertical)
    }
}
