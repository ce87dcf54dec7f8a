/*
 * Canvas item whose closed outline is rebuilt from a list of points, with its edges stored both in
 * the inherited fields and in a separate RectF.
 */
package app.canvas

import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF

class PathItem : BaseItem {
    val path = Path()
    val bounds = RectF()

    constructor() : super()
    /**
     * bounds is a copy that is filled only here, so assigning left, top, right or bottom
     * afterwards leaves bounds with the values passed in.
     */
    constructor(id: String, left: Float, top: Float, right: Float, bottom: Float, coordinates: List<PointF>) : super() {
        this.id = id
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
        this.updateBounds(left, top, right, bottom)
        this.rebuildPath(coordinates)
    }

    // The first point starts the outline, every following point extends it with a straight line.
    private fun appendPoints(path: Path, coordinates: List<PointF>) {
        // Zero marks the first point, which starts the outline with moveTo.
        var counter = 0
        for (p in coordinates) {

            if (counter == 0) {
                path.moveTo(p.x, p.y)
            } else {
                path.lineTo(p.x, p.y)
            }
            counter++
        }
    }

    private fun updateBounds(left: Float, top: Float, right: Float, bottom: Float) {
        bounds.left = left
        bounds.top = top
        bounds.right = right
        bounds.bottom = bottom
    }

    private fun rebuildPath(coordinates: List<PointF>) {
        // reset drops any earlier outline before the new points are added, and close then joins
        // the last point back to the first, so three points form a triangle.
        path.reset()
        appendPoints(path, coordinates)
        path.close()
    }
}
