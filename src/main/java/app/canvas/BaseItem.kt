/*
 * Shared state for canvas items: a nanoTime-based id, selection flag and edge coordinates.
 */
package app.canvas

abstract class BaseItem {
    var id: String = System.nanoTime().toString()
    var selected: Boolean = false
    var left = 0f
    var top = 0f
    var right = 0f
    var bottom = 0f
}
