package events

import com.elrino.artimindchatbox.utils.AnalyticsTracker

/** App events of the avatar flow: one fixed event name each, no parameters. */
object AppEvents {
    /** The avatar flow was left by going back from its first screen. */
    fun onAiAvatarBack() {
        AnalyticsTracker.instance.logEvent("ai_avatar_back")
    }
}
