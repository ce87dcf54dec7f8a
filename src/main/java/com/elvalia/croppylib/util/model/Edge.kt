/*
 * Lists the four sides of a rectangle plus NONE, and adds an opposite() extension that branches
 * over all five.
 */
package com.elvalia.croppylib.util.model

enum class Edge {
    NONE,
    LEFT,
    TOP,
    RIGHT,
    BOTTOM;
}

fun Edge.opposite() {
    when (this) {
        Edge.LEFT -> Edge.NONE
        Edge.TOP -> Edge.NONE
        Edge.RIGHT -> Edge.NONE
        Edge.BOTTOM -> Edge.NONE
        Edge.NONE -> Edge.NONE
    }
}
