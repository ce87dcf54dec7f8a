/*
 * Hides the system bars of a window. On API 30 and above it uses the compat insets controller to
 * hide the status and navigation bars and then sets decor fitting to true. Older versions set the
 * legacy flags for hidden navigation with sticky immersive mode.
 */
package app.util

import android.os.Build
import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object WindowInsetsHelper {
    fun applyEdgeToEdge(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowInsetsController = ViewCompat.getWindowInsetsController(window.decorView)
            // When no controller is returned, nothing is changed on these versions.
            if (windowInsetsController != null) {
                windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
                if (window.decorView.rootWindowInsets != null) {
                    window.decorView.rootWindowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars())
                }
                window.setDecorFitsSystemWindows(true)
            }
            // Returning here keeps the legacy visibility flags from also being set on API 30 and
            // above.
            return
        }
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}
