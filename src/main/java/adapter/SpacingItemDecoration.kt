package adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * The gaps between the chips of the prompt keyword grids: [horizontalSpacing] and [verticalSpacing] are dp, turned
 * into pixels with the context's density and put on every side of each item.
 */
class SpacingItemDecoration(
    context: Context,
    horizontalSpacing: Int,
    verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    private val density = context.resources.displayMetrics.density
    private val horizontal = (horizontalSpacing * density).roundToInt()
    private val vertical = (verticalSpacing * density).roundToInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(horizontal, vertical, horizontal, vertical)
    }
}
