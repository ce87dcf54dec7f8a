package animation

import android.view.View

/**
 * Fades the view out over 300 ms, then removes it from the layout (GONE).
 */
fun View.fadeOut() {
    animate().alpha(0f).setDuration(300).withEndAction {
        visibility = View.GONE
        alpha = 1f
    }.start()
}
