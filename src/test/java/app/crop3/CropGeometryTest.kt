/*
 * Covers the crop library's rectangle hit-testing and CropView's framing, dragging and cutting.
 * The geometry tests call RectF extension functions directly with a touch tolerance of 20. The
 * view tests fit a two-colour 200x100 photo into a 400x200 view, so each photo pixel spans two
 * view pixels. The colours of the cut then show which part of the photo a crop kept.
 */
package app.crop3

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import aspectratio.AspectRatio
import com.elvalia.croppylib.cropview.CropView
import com.elvalia.croppylib.util.model.Corner
import com.elvalia.croppylib.util.model.Edge
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CropGeometryTest {

    private fun touch(action: Int, x: Float, y: Float): MotionEvent {
        val now = SystemClock.uptimeMillis()
        // Builds a single-pointer event at view coordinates, with down time and event time both
        // set to now and meta state 0.
        return MotionEvent.obtain(now, now, action, x, y, 0)
    }

    /** A 200 x 100 photo: left half red, right half blue, laid out 1:1 in a 400 x 200 view. */
    private fun cropViewWithPhoto(): CropView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        for (x in 0 until 200) for (y in 0 until 100) {
            // Columns below 100 are red and the rest blue, so the two halves of the photo can be
            // told apart.
            photo.setPixel(x, y, if (x < 100) Color.RED else Color.BLUE)
        }
        val view = CropView(activity)
        view.setBitmap(photo)
        // Measuring and laying out at exactly 400x200 gives the view its size before any crop
        // rectangle is queried.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, 400, 200)
        return view
    }

    @Test
    fun cornersWinOverEdgesAndTopLeftWinsWhenCornersOverlap() {
        val rect = RectF(100f, 100f, 300f, 200f)
        // (105, 95) is 5 away on each axis from the top-left corner (100, 100), within the
        // tolerance of 20.
        assertEquals(Corner.TOP_LEFT, rect.getCornerAt(touch(MotionEvent.ACTION_DOWN, 105f, 95f), 20f))
        // (295, 205) is 5 away on each axis from the bottom-right corner (300, 200).
        assertEquals(Corner.BOTTOM_RIGHT, rect.getCornerAt(touch(MotionEvent.ACTION_DOWN, 295f, 205f), 20f))
        // The centre (200, 150) is 100 and 50 away from the nearest corner, beyond the tolerance.
        assertEquals(Corner.NONE, rect.getCornerAt(touch(MotionEvent.ACTION_DOWN, 200f, 150f), 20f))
        // Beyond a corner's reach the touch is on no edge either: the other axis must lie inside.
        assertEquals(Edge.NONE, rect.getEdgeAt(touch(MotionEvent.ACTION_DOWN, 95f, 90f), 20f))
        // x 95 is 5 from the left edge, and y 150 lies between the top and the bottom.
        assertEquals(Edge.LEFT, rect.getEdgeAt(touch(MotionEvent.ACTION_DOWN, 95f, 150f), 20f))
        // y 210 is 10 below the bottom, and x 200 lies between the left and the right.
        assertEquals(Edge.BOTTOM, rect.getEdgeAt(touch(MotionEvent.ACTION_DOWN, 200f, 210f), 20f))
        // A rect smaller than two tolerances: every corner zone overlaps and TOP_LEFT is tested first.
        val tiny = RectF(100f, 100f, 110f, 110f)
        assertEquals(Corner.TOP_LEFT, tiny.getCornerAt(touch(MotionEvent.ACTION_DOWN, 108f, 108f), 20f))
        // For a 300x400 rect, sqrt(300² + 400²) = 500.
        assertEquals(500f, RectF(0f, 0f, 300f, 400f).getDiagonalLength(), 0.001f)
    }

    @Test
    fun aRatioFramesTheLargestCentredPartAndTheCropCutsItFromTheOriginal() {
        val view = cropViewWithPhoto()
        // With no ratio set, the frame covers the whole photo in photo pixels.
        assertEquals(RectF(0f, 0f, 200f, 100f), view.getCropSizeOriginal())

        view.setAspectRatio(AspectRatio.ASPECT_INS_1_1)
        // With 1:1 on a 200x100 photo the largest square is 100x100, and its left edge sits at
        // (200 - 100) / 2 = 50.
        assertEquals(RectF(50f, 0f, 150f, 100f), view.getCropSizeOriginal())
        val square = view.getCroppedData().bitmap!!
        assertEquals(100, square.width)
        assertEquals(100, square.height)
        // The crop spans photo columns 50 to 149. Cropped x 10 is photo x 60, which is red, and
        // cropped x 90 is photo x 140, which is blue.
        assertEquals(Color.RED, square.getPixel(10, 50))
        assertEquals(Color.BLUE, square.getPixel(90, 50))
    }

    @Test
    fun draggingTheFrameMovesWhatIsCutAndStopsAtThePhotosEdge() {
        val view = cropViewWithPhoto()
        view.setAspectRatio(AspectRatio.ASPECT_INS_1_1)
        var reported: RectF? = null
        view.setObserveCropRectOnOriginalBitmapChanged { reported = it }

        // The view shows the photo twice as large: the frame spans x 100..300 of the view.
        view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 200f, 100f))
        // A 300 view-pixel drag equals 150 photo pixels, but the square can move only 50 before
        // its right side reaches the photo edge at 200.
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 500f, 100f))
        view.onTouchEvent(touch(MotionEvent.ACTION_UP, 500f, 100f))

        // The frame ends at photo x 100 to 200, entirely in the blue half.
        assertEquals(RectF(100f, 0f, 200f, 100f), reported)
        val cut = view.getCroppedData().bitmap!!
        assertEquals(Color.BLUE, cut.getPixel(0, 0))
        assertEquals(Color.BLUE, cut.getPixel(99, 99))
    }

    @Test
    fun aLockedRatioKeepsItsShapeWhenACornerIsDragged() {
        val view = cropViewWithPhoto()
        view.setAspectRatio(AspectRatio.ASPECT_INS_1_1)
        // Pull the top-left corner (view 100, 0) towards the middle by 60 x 20 view pixels.
        view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 100f, 0f))
        // The corner moves 60 view pixels in x (30 photo) and 20 in y (10 photo).
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 160f, 20f))
        view.onTouchEvent(touch(MotionEvent.ACTION_UP, 160f, 20f))

        val rect = view.getCropSizeOriginal()
        assertEquals(rect.width(), rect.height(), 0.001f)
        // The opposite corner stays at (150, 100). Side 90 matches the 10-pixel vertical move,
        // which puts the top-left corner at (60, 10).
        assertEquals(150f, rect.right, 0.001f)
        assertEquals(100f, rect.bottom, 0.001f)
        assertEquals(90f, rect.width(), 0.001f)
    }
}
