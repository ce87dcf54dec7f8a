package com.elrino.artimindchatbox.classes.main.remove_obj.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.di.StyleableAttributes

/**
 * Clips drawing to a rounded rectangle that follows the displayed image, not the whole view.
 */
class RoundedCornerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : AppCompatImageView(context, attrs) {
    private val path = Path()
    private val imageBounds = RectF()

    // Define the radius for each corner
    private var cornerRadius = 0f

    // Corner radii array (top-left, top-right, bottom-right, bottom-left)
    private val cornerRadii =
        floatArrayOf(
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
        )

    init {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.RoundedCornerImageView)
        // Falls back to 0f when the attribute is absent, which gives square corners.
        cornerRadius = typedArray.getDimension(StyleableAttributes.cornerRadius, cornerRadius)

        // Initialize corner radii with the same value for all corners
        cornerRadii[0] = cornerRadius
        // Path.addRoundRect reads eight values, an x and a y radius for each corner, so every
        // entry is filled.
        cornerRadii[1] = cornerRadius
        cornerRadii[2] = cornerRadius
        cornerRadii[3] = cornerRadius
        cornerRadii[4] = cornerRadius
        cornerRadii[5] = cornerRadius
        cornerRadii[6] = cornerRadius
        cornerRadii[7] = cornerRadius

        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // Reset on every draw so rounded rects from earlier frames do not pile up.
        path.reset()
        if (drawable != null) {
            val drawableBounds = drawable.bounds
            // Copied into imageBounds so that mapRect does not change the drawable's own bounds.
            imageBounds.set(drawableBounds)

            // Adjust the bounds to match the image's scaled size
            imageMatrix.mapRect(imageBounds)

            // Add the rounded rectangle path using the corner radii
            path.addRoundRect(imageBounds, cornerRadii, Path.Direction.CW)
        }
        path.close()
        // The clip is set before super.onDraw so the image is drawn inside it.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
