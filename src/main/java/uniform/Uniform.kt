package uniform

import android.opengl.GLES20
import core.Attribute

/**
 * A uniform of the program; setValue uploads to the program in use, so it runs between bind and
 * unbind.
 */
abstract class Uniform<T>(name: String) : Attribute<T>(name) {
    override fun findLocation(program: Int): Int = GLES20.glGetUniformLocation(program, name)

    abstract fun setValue(value: T)
}
