package app.permissions

import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Base of the screens that set their own content: onContentReady runs inside onCreate, right after
 * the superclass has set the activity up, and is where a subclass inflates and sets its layout.
 */
abstract class PermissionActivity<T> : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onContentReady()
    }

    protected open fun onContentReady() {}

    private var dispatchTouchEnabled = false

    /**
     * When enabled, a touch outside the focused text field clears its focus and hides the keyboard.
     */
    fun setEnableDispatchTouch(enabled: Boolean) {
        dispatchTouchEnabled = enabled
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val focused = currentFocus
        if (dispatchTouchEnabled && event.action == MotionEvent.ACTION_DOWN && focused is EditText) {
            val rect = Rect()
            focused.getGlobalVisibleRect(rect)
            if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                focused.clearFocus()
                (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(focused.windowToken, 0)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Hides or shows the status and navigation bars at once; a swipe shows them only for a moment.
     */
    fun setFullScreen(fullScreen: Boolean) {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        if (fullScreen) {
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars())
        }
    }
}
