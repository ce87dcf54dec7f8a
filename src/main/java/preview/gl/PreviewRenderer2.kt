/*
 * Callbacks a renderer implements for surface creation, resizing and drawing.
 */
package preview.gl

import android.util.Size

interface PreviewRenderer2 {

    fun onSurfaceCreated()

    fun onSizeChanged(size: Size)

    fun onDraw(): Boolean
}
