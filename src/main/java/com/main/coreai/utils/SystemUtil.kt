/*
 * Hides the navigation bar of a window, using the insets controller on Android R and later and
 * legacy visibility flags on older versions.
 */
package com.main.coreai.utils

import android.os.Build
import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object SystemUtil {
    fun hideSystemNavigationBar(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowInsetsController = ViewCompat.getWindowInsetsController(
                window.decorView
            )
            windowInsetsController?.let {
                it.hide(WindowInsetsCompat.Type.navigationBars())
                val insets =
                    window.decorView.rootWindowInsets?.getInsetsIgnoringVisibility(
                        WindowInsetsCompat.Type.navigationBars()
                    )
                // Runs only when a controller was found, keeping content laid out inside the
                // system bar area.
                window.setDecorFitsSystemWindows(true)
            }
        } else {
            // IMMERSIVE_STICKY lets a swipe show the bar briefly before it hides again.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }
}
