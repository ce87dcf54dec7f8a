/*
 * Creates the two-float Offset uniform for a shader uniform name.
 */
package uniform

import core.Offset

object OffsetNames {
    fun create(name: String): Uniform<Offset> = OffsetUniform(name)
}
