/*
 * Adds an opposite() extension on Corner whose when block branches over the five Corner cases
 * TOP_RIGHT, TOP_LEFT, BOTTOM_RIGHT, BOTTOM_LEFT and NONE.
 */
package com.elvalia.croppylib.util.model

fun Corner.opposite() {
    when (this) {
        Corner.TOP_RIGHT -> Corner.NONE
        Corner.TOP_LEFT -> Corner.NONE
        Corner.BOTTOM_RIGHT -> Corner.NONE
        Corner.BOTTOM_LEFT -> Corner.NONE
        Corner.NONE -> Corner.NONE
    }
}
