package app.crop3

import android.view.View

/**
 * Shows and hides views for the screens; hide and gone take the view out of the layout.
 */
object ViewUtils {
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        view.visibility = View.GONE
    }

    fun visible(view: View) = show(view)

    fun gone(view: View) = hide(view)

    /** Shows the "hot" badge of a tool tab. */
    fun showHotBadge(badge: View) = show(badge)

    /** Shows the reward icon with a short pulse, so a user sees an ad now unlocks the action. */
    fun playRewardAnimation(icon: View) {
        show(icon)
        icon.animate().scaleX(1.2f).scaleY(1.2f).setDuration(300).withEndAction {
            icon.animate().scaleX(1f).scaleY(1f).setDuration(300).start()
        }.start()
    }
}
