// Stand-in for BlurView (eightbitlab.com.blurview, JitPack only, not served): a container whose
// background is a blurred copy of what the given root view shows behind it.
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var blurRoot: ViewGroup? = null
    private var algorithm: BlurAlgorithm? = null
    private var frameClearDrawable: Drawable? = null
    private var blurRadius = 16f
    private var capturing = false
    private val scaledPaint = Paint(Paint.FILTER_BITMAP_FLAG)

    /** Blurs what rootView draws behind this view, with algorithm. */
    fun setupWith(rootView: ViewGroup, algorithm: BlurAlgorithm): BlurView {
        blurRoot = rootView
        this.algorithm = algorithm
        setWillNotDraw(false)
        invalidate()
        return this
    }

    /** Drawn under the root's content, for windows whose background is transparent. */
    fun setFrameClearDrawable(drawable: Drawable?): BlurView {
        frameClearDrawable = drawable
        invalidate()
        return this
    }

    fun setBlurRadius(radius: Float): BlurView {
        blurRadius = radius
        invalidate()
        return this
    }

    override fun draw(canvas: Canvas) {
        if (capturing) return
        val root = blurRoot
        val blur = algorithm
        if (root != null && blur != null && width > 0 && height > 0) {
            val scale = 1f / DOWNSCALE
            val bitmap = Bitmap.createBitmap(
                (width * scale).toInt().coerceAtLeast(1),
                (height * scale).toInt().coerceAtLeast(1),
                Bitmap.Config.ARGB_8888
            )
            val offset = Rect()
            getDrawingRect(offset)
            root.offsetDescendantRectToMyCoords(this, offset)
            val capture = Canvas(bitmap)
            capture.scale(scale, scale)
            capture.translate(-offset.left.toFloat(), -offset.top.toFloat())
            frameClearDrawable?.let {
                it.setBounds(0, 0, root.width, root.height)
                it.draw(capture)
            }
            capturing = true
            try {
                root.draw(capture)
            } finally {
                capturing = false
            }
            blur.blur(bitmap, blurRadius * scale)
            canvas.drawBitmap(bitmap, null, Rect(0, 0, width, height), scaledPaint)
        }
        super.draw(canvas)
    }

    private companion object {
        const val DOWNSCALE = 4f
    }
}
