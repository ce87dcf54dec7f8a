package runtime.resume

import android.app.Activity
import android.os.SystemClock

/**
 * Remembers which screen was resumed last and when (elapsed realtime); the India home reports
 * itself here on each resume.
 */
object ResumeTracker {
    var lastResumed: String? = null
        private set
    var lastResumedAt: Long = 0L
        private set

    fun track(activity: Activity) {
        lastResumed = activity.javaClass.name
        lastResumedAt = SystemClock.elapsedRealtime()
    }
}
