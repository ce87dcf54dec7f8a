package app.crop3

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

/** Takes the view out of the layout. */
fun View.hide() {
    visibility = View.GONE
}

fun View.visible() = show()

fun View.gone() = hide()

/** Shows a plan's "active" mark. */
fun View.highlight() = show()

/**
 * The view helpers above for screens that call them through ViewUtils.
 */
object ViewUtils {
    fun show(view: View) = view.show()

    fun hide(view: View) = view.hide()

    fun visible(view: View) = view.show()

    fun gone(view: View) = view.hide()

    /** Shows the "hot" badge of a tool tab. */
    fun showHotBadge(badge: View) = badge.show()

    /** Shows the reward icon with a short pulse, so a user sees an ad now unlocks the action. */
    fun playRewardAnimation(icon: View) {
        icon.show()
        icon.animate().scaleX(1.2f).scaleY(1.2f).setDuration(300).withEndAction {
            icon.animate().scaleX(1f).scaleY(1f).setDuration(300).start()
        }.start()
    }
}
