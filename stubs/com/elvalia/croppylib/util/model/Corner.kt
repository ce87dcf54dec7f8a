// Stand-in for the croppylib module (com.elvalia.croppylib, not served): its crop-rect corner.
package com.elvalia.croppylib.util.model

enum class Corner {
    NONE,
    TOP_RIGHT,
    TOP_LEFT,
    BOTTOM_RIGHT,
    BOTTOM_LEFT
}
