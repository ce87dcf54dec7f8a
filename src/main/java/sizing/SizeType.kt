/*
 * Two values that name which dimension, width or height, a size input refers to.
 */
package sizing

enum class SizeType {
    WIDTH,
    HEIGHT
}
