package startup

import android.app.Activity
import android.os.Process
import android.os.SystemClock
import com.elrino.artimindchatbox.utils.AnalyticsTracker

/** Start-up analytics. */
object StartupTracker {
    /**
     * `splash_ready`: the splash has its ads and deep link and can route. `duration_ms` is the time
     * since the process started, and `screen` the splash that got there.
     */
    fun onSplashReady(activity: Activity) {
        val duration = SystemClock.uptimeMillis() - Process.getStartUptimeMillis()
        AnalyticsTracker.logEventWithParams(
            "splash_ready",
            mapOf("duration_ms" to duration.toString(), "screen" to activity.javaClass.simpleName)
        )
    }
}
