package com.elrino.artimindchatbox.utils

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

/**
 * The home's entrance animation for a view that comes into sight (the countdown banner).
 */
object ViewAnimUtils {

    /** A 300 ms fade in. */
    fun defaultAnimation(): Animation = AlphaAnimation(0f, 1f).apply { duration = 300 }

    fun playAnimation(view: View, animation: Animation) {
        view.startAnimation(animation)
    }
}
