/*
 * A timed effect with an empty fragment source. runSequence binds both buffers, draws a triangle
 * strip, then unbinds them in reverse order.
 */
package effects

import android.opengl.GLES20

open class DualEffect protected constructor() :TimedEffect("")
{
    open fun runSequence()
    {
        positions.bind()
        textureCoords.bind()
        textureCoords.draw(GLES20.GL_TRIANGLE_STRIP)
        textureCoords.unbind()
        positions.unbind()
    }
}
