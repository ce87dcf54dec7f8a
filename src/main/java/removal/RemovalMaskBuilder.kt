/*
 * Turns segmentation results into paired bitmap and path items. It crops each bitmap item's box
 * out of a source image and draws the path items into a white-on-black mask that is saved to a
 * file. buildSegments returns two parallel lists, one entry per segment, and cropSegments and
 * saveMask each consume one of them.
 */
package removal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import app.canvas.BitmapItem
import app.canvas.PathItem
import app.model2.SegmentationRequest
import com.elrino.artimindchatbox.utils.FileUtils
import java.io.File

class RemovalMaskBuilder {
    fun buildSegments(segments: List<SegmentationRequest>): Pair<List<BitmapItem>, List<PathItem>> {
        val bitmapItems = ArrayList<BitmapItem>()
        val pathItems = ArrayList<PathItem>()
        segments.forEach { seg ->
            val id = System.nanoTime().toString()
            val bitmapItem = BitmapItem(id, seg.className)
            bitmapItem.left = seg.xLeft.toFloat()
            bitmapItem.top = seg.yTop.toFloat()
            bitmapItem.right = seg.xRight.toFloat()
            bitmapItem.bottom = seg.yBottom.toFloat()
            val points = ArrayList<PointF>(seg.matrix.size)
            seg.matrix.forEach { p -> points.add(PointF(p.x.toFloat(), p.y.toFloat())) }
            // The path item reuses the bitmap item's box and the segment's matrix points,
            // converted to floats.
            val pathItem = PathItem(id, bitmapItem.left, bitmapItem.top, bitmapItem.right, bitmapItem.bottom, points)
            bitmapItems.add(bitmapItem)
            pathItems.add(pathItem)
        }
        return Pair(bitmapItems, pathItems)
    }

    suspend fun cropSegments(bitmapItems: List<BitmapItem>, srcBitmap: Bitmap): List<BitmapItem> {
        val result = mutableListOf<BitmapItem>()
        bitmapItems.forEach { item ->
            val left = item.left.toInt()
            val top = item.top.toInt()
            val right = item.right.toInt()
            val bottom = item.bottom.toInt()
            val w = right - left
            val h = bottom - top
            // Boxes with zero or negative width or height are dropped. For example, left 10 and
            // right 10 give w 0, so no entry is added.
            val segment = if (w > 0 && h > 0) {
                // The crop is stored on the item itself, so the returned entries are the input
                // objects, now mutated.
                item.bitmap = Bitmap.createBitmap(srcBitmap, left, top, w, h)
                item
            } else null
            segment?.let { result.add(it) }
        }
        return result
    }

    suspend fun saveMask(width: Int, height: Int, context: Context, pathItems: List<PathItem>): File? {
        // The mask starts fully black, and each path is filled and stroked in white, so covered
        // regions mark the segment areas.
        val mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val paint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.FILL_AND_STROKE
        }
        val canvas = Canvas(mask)
        canvas.drawColor(Color.BLACK)
        pathItems.forEach { p -> canvas.drawPath(p.path, paint) }

        // A millisecond timestamp names the file, which goes to the object_removal folder through
        // FileUtils; that call's result, possibly null, is returned.
        val fileName = "maskFile_" + System.currentTimeMillis()
        return FileUtils.saveBitmapToFolder(
                        mask,
                        context,
                        fileName,
                        "object_removal"
                    )

    }
}
