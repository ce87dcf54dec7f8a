// Stand-in for the croppylib module (com.elvalia.croppylib, not served): a RectF whose sides an
// ObjectAnimator can drive by name ("left", "top", "right", "bottom").
package com.elvalia.croppylib.util.model

import android.graphics.RectF

class AnimatableRectF() : RectF() {

    constructor(rect: RectF) : this() {
        set(rect)
    }

    fun setLeft(value: Float) {
        left = value
    }

    fun setTop(value: Float) {
        top = value
    }

    fun setRight(value: Float) {
        right = value
    }

    fun setBottom(value: Float) {
        bottom = value
    }
}
