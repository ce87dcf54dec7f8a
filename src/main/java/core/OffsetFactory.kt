/*
 * Builds an Offset from two floats, with no checks on their values.
 */
package core

object OffsetFactory {
    fun create(x: Float, y: Float): Offset = Offset(x, y)
}
