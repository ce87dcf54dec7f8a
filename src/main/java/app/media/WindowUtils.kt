/*
 * Lets a window draw without layout limits and hides the navigation bar, which the user can bring
 * back for a moment with a swipe. On Android 11 and later the immersive path uses the insets
 * controller, and below that it sets the system UI visibility flags.
 */
package app.media

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

object WindowUtils {
    private var immersiveEnabled = true
    
    fun enableFullscreenLayout(window: Window) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }
    
    fun setImmersiveMode(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // When the controller is null, the whole block is skipped, setDecorFitsSystemWindows
            // included.
            ViewCompat.getWindowInsetsController(window.decorView)?.apply {
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                hide(WindowInsetsCompat.Type.navigationBars())
                if (window.decorView.rootWindowInsets != null) {
                    window.decorView.rootWindowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
                }
                window.setDecorFitsSystemWindows(true)
            }
        } else {
            // hide navigation, sticky immersive
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }
}
