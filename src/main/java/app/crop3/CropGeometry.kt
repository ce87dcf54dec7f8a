/*
 * Extension helpers for a crop rectangle: animate it toward a target, hit-test a touch against its
 * corners and edges, and measure its diagonal. animateRectTo moves all four sides in parallel and
 * reports each frame through the callback. getCornerAt and getEdgeAt test the touch against a band
 * of ±touchTolerance around each side and return NONE when nothing matches.
 */
package app.crop3

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.RectF
import android.view.MotionEvent
import android.view.animation.AccelerateDecelerateInterpolator
import com.elvalia.croppylib.util.model.AnimatableRectF
import com.elvalia.croppylib.util.model.Corner
import com.elvalia.croppylib.util.model.Edge
import kotlin.math.hypot

/**
 * Animate từ crop rect hiện tại sang targetRect
 */
fun AnimatableRectF.animateRectTo(targetRect: AnimatableRectF, onUpdate: (RectF) -> Unit) {
    // ObjectAnimator sets these by property name, so AnimatableRectF must expose setters for left,
    // right, top and bottom.
    val animatorLeft = ObjectAnimator.ofFloat(this, "left", left, targetRect.left)
    val animatorRight = ObjectAnimator.ofFloat(this, "right", right, targetRect.right)
    val animatorTop = ObjectAnimator.ofFloat(this, "top", top, targetRect.top)
    val animatorBottom = ObjectAnimator.ofFloat(this, "bottom", bottom, targetRect.bottom)

    // Only the bottom animator has a listener, so onUpdate runs once per frame rather than four
    // times.
    animatorBottom.addUpdateListener {
        notifyRectUpdate(onUpdate, this, it)
    }

    val animatorSet = AnimatorSet()
    animatorSet.playTogether(animatorLeft, animatorRight, animatorTop, animatorBottom)
    animatorSet.interpolator = AccelerateDecelerateInterpolator()
    animatorSet.duration = 300
    // start() returns at once; the rect keeps changing over the next 300 ms on the animation
    // thread.
    animatorSet.start()
}

/**
 * Hàm trợ giúp để thông báo cập nhật rect
 */
private fun notifyRectUpdate(onUpdate: (RectF) -> Unit, rect: AnimatableRectF, animator: ValueAnimator) {
    // The callback gets the live rect being animated, not a snapshot.
    onUpdate(rect)
}

/**
 * Xác định góc tương ứng với vị trí chạm
 */
fun RectF.getCornerAt(touchEvent: MotionEvent, touchTolerance: Float): Corner {
    // Branches are tried in order, so when the rect is smaller than twice the tolerance, a touch
    // near several corners gets the first match. Bounds are strict. Example with tolerance 20,
    // left 50, top 100: a touch at (60, 110) is within (30, 70) and (80, 120), so it is TOP_LEFT;
    // a touch at (70, 110) is not.
    return when {
        touchEvent.y < top + touchTolerance &&
                touchEvent.y > top - touchTolerance &&
                touchEvent.x < left + touchTolerance &&
                touchEvent.x > left - touchTolerance -> Corner.TOP_LEFT
        touchEvent.y < top + touchTolerance &&
                touchEvent.y > top - touchTolerance &&
                touchEvent.x < right + touchTolerance &&
                touchEvent.x > right - touchTolerance -> Corner.TOP_RIGHT
        touchEvent.y < bottom + touchTolerance &&
                touchEvent.y > bottom - touchTolerance &&
                touchEvent.x < left + touchTolerance &&
                touchEvent.x > left - touchTolerance -> Corner.BOTTOM_LEFT
        touchEvent.y < bottom + touchTolerance &&
                touchEvent.y > bottom - touchTolerance &&
                touchEvent.x < right + touchTolerance &&
                touchEvent.x > right - touchTolerance -> Corner.BOTTOM_RIGHT
        else -> Corner.NONE
    }
}

/**
 * Xác định cạnh tương ứng với vị trí chạm
 */
fun RectF.getEdgeAt(touchEvent: MotionEvent, touchTolerance: Float): Edge {
    // Left and right need y strictly between top and bottom, and top and bottom need x strictly
    // between left and right, so a touch just outside a corner gives NONE. Example with left 50,
    // top 100, bottom 300 and tolerance 20: (60, 200) is LEFT.
    return when {
        touchEvent.x < left + touchTolerance &&
                touchEvent.x > left - touchTolerance &&
                touchEvent.y > top &&
                touchEvent.y < bottom   -> Edge.LEFT
        touchEvent.x < right + touchTolerance &&
                touchEvent.x > right - touchTolerance &&
                touchEvent.y > top &&
                touchEvent.y < bottom  -> Edge.RIGHT
        touchEvent.x < right &&
                touchEvent.x > left &&
                touchEvent.y < top + touchTolerance &&
                touchEvent.y > top - touchTolerance  -> Edge.TOP
        touchEvent.x < right &&
                touchEvent.x > left &&
                touchEvent.y < bottom + touchTolerance &&
                touchEvent.y > bottom - touchTolerance -> Edge.BOTTOM
        else -> Edge.NONE
    }
}

/**
 * Tính độ dài đường chéo của rect
 */
fun RectF.getDiagonalLength(): Float {
    // Example: a 300 by 400 rect gives 500.
    return hypot(height().toDouble(), width().toDouble()).toFloat()
}
