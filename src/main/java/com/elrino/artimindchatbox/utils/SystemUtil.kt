/*
 * Hides a window's navigation bar and sets a flag that lets the window's layout exceed the screen
 * bounds, acting only on the Window passed in. isPopupSubAvailable is a global mutable flag, true
 * by default, that any caller can read or change.
 */
package com.elrino.artimindchatbox.utils

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

object SystemUtil {
    var isPopupSubAvailable = true
    fun hideSystemNavigationBar(window: Window) {
        // On API 30 and above the insets controller is used. Older versions set systemUiVisibility
        // flags, where IMMERSIVE_STICKY lets a swipe show the bar for a short time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.let { w ->
                ViewCompat.getWindowInsetsController(
                    w.decorView
                )?.let { controller ->
                    controller.systemBarsBehavior =
                        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    controller.hide(WindowInsetsCompat.Type.navigationBars())
                    if (w.decorView.rootWindowInsets != null) {
                        w.decorView.rootWindowInsets.getInsetsIgnoringVisibility(
                            WindowInsetsCompat.Type.navigationBars()
                        )
                    }
                    // Keeps content laid out inside the system-bar insets rather than under them.
                    w.setDecorFitsSystemWindows(true)
                }
            }
        } else {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    fun flagNoLimit(window: Window) {
        // Passing the flag as both value and mask changes only that bit and leaves the other
        // window flags as they were.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }
}
