/*
 * Holds a float width and height, with value equality and copy from the data class.
 */
package com.elvalia.croppylib.util.model

data class SizeF(
    val width: Float,
    val height: Float
)
