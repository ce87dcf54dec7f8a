package app.bitmap

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.D0_2
import androidx.core.view.b0_2

object WindowImmersion {
  private var enabled = true

  fun setFullscreen(window: Window) {
    // Lets the window lay out beyond the screen bounds.
    window.setFlags(
      WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
      WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
    )
  }

  fun applyImmersive(window: Window) {
    // From API 30, setDecorFitsSystemWindows is used. Older releases set systemUiVisibility flags
    // instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      val contro = b0_2.I(window.decorView)
      // When b0_2.I returns null, the window is left unchanged on API 30 and above.
      if (contro != null) {
        contro.e(2)
        contro.a(D0_2.m_2.d())

        window.decorView.rootWindowInsets
          ?.getInsetsIgnoringVisibility(D0_2.m_2.d())
        window.setDecorFitsSystemWindows(true)
      }
    } else {
      window.decorView.systemUiVisibility = (
          View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
              View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }
  }
}
