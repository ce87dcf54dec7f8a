package app.media

import android.os.Build
import android.view.Window
import androidx.core.view.D0_2
import androidx.core.view.b0_2

object WindowUtils {
    private var immersiveEnabled = true
    
    fun enableFullscreenLayout(window: Window) {
        // FLAG_LAYOUT_NO_LIMITS
        window.setFlags(512, 512)
    }
    
    fun setImmersiveMode(window: Window) {
        // API 30 and above use the insets controller. Older versions fall back to system UI
        // visibility flags.
        if (Build.VERSION.SDK_INT >= 30) {
            b0_2.I(window.decorView)?.apply {
                e(2)
                a(D0_2.m_2.d())
                // rootWindowInsets is null until the view is attached, so it is checked first.
                if (window.decorView.rootWindowInsets != null) {
                    window.decorView.rootWindowInsets.getInsetsIgnoringVisibility(D0_2.m_2.d())
                }
                window.setDecorFitsSystemWindows(true)
            }
        } else {
            // hide navigation, sticky immersive
            window.decorView.systemUiVisibility = 4098
        }
    }
}
