/*
 * Two constants, FREE and ASPECT, with no behaviour of their own.
 */
package view.scale

enum class ScaleMode {
    FREE,
    ASPECT
}
