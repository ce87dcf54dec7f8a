/*
 * Window helpers: setFullscreen lets the window lay out past the screen limits, and applyImmersive
 * hides the navigation bar. applyImmersive uses the insets controller on API 30 and above and
 * legacy visibility flags below. The two helpers are independent calls.
 */
package app.bitmap

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

object WindowImmersion {
  private var enabled = true

  fun setFullscreen(window: Window) {
    window.setFlags(
      WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
      WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
    )
  }

  fun applyImmersive(window: Window) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      val controller = ViewCompat.getWindowInsetsController(window.decorView)
      // When getWindowInsetsController returns null, the window is left unchanged on API 30 and above.
      if (controller != null) {
        // Swiping from the edge shows the hidden bars for a short time, and they hide again on
        // their own.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.navigationBars())

        window.decorView.rootWindowInsets
          ?.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
        window.setDecorFitsSystemWindows(true)
      }
    } else {
      // With sticky immersive, a swipe reveals the navigation bar only briefly, and the bar then
      // hides again.
      window.decorView.systemUiVisibility = (
          View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
              View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }
  }
}
