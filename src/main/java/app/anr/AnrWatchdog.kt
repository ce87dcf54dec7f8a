/*
 * Polls every 500 ms on one background thread for an ActivityManager report that this app's uid is
 * not responding, and sends a CrashReport with the main thread's stack when that thread is
 * blocked. start schedules checkRunnable; each run passes an ActivityManager to
 * checkProcessErrors, which keeps lastReport so the same stack is not sent twice in a row.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import com.facebook.g_2
import crash.CrashReport
import crash.CrashUtils
import fensatix.FensaTix
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object AnrWatchdog {
    /**
     * Starts as an empty string, so any non-empty stack trace differs from it on the first match.
     */
    private var lastReport: String? = ""
    private val myUid: Int = Process.myUid()
    private val scheduler = Executors.newSingleThreadScheduledExecutor()
    private val checkRunnable = Runnable { checkAnrState() }

    @Suppress("DEPRECATION")
    private fun checkAnrState() {
        if (FensaTix.isShielded(AnrWatchdog::class.java)) {
            return
        }
        // Exceptions are dropped silently here. Only other Throwables go to FensaTix.
        try {
            val context = g_2.l()
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            checkProcessErrors(manager)
        } catch (ignored: Exception) {
        } catch (ex: Throwable) {
            FensaTix.shieldThrowable(ex, AnrWatchdog::class.java)
        }
    }

    @Suppress("DEPRECATION")
    @JvmStatic
    fun checkProcessErrors(manager: ActivityManager?) {
        if (FensaTix.isShielded(this::class.java)) {
            return
        }
        try {
            // A null manager or a null error list ends this check with nothing sent.
            val processErrors = manager?.processesInErrorState ?: return
            for (process in processErrors) {
                if (process.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING &&
                    process.uid == myUid
                ) {
                    val mainThread = Looper.getMainLooper().thread
                    val stackTrace = CrashUtils.getThreadStackTrace(mainThread)
                    // Comparing with the last sent trace means an ANR that lasts over many 500 ms
                    // polls is reported once, until the main thread's stack changes.
                    if (stackTrace != lastReport && CrashUtils.isThreadBlocked(mainThread)) {
                        lastReport = stackTrace
                        CrashReport.create(process.shortMsg, stackTrace).send()
                    }
                }
            }
        } catch (ex: Throwable) {
            FensaTix.shieldThrowable(ex, this::class.java)
        }
    }

    @JvmStatic
    fun start() {
        if (FensaTix.isShielded(AnrWatchdog::class.java)) {
            return
        }
        try {
            // Initial delay 0 runs the first check at once, and each later run starts 500 ms after
            // the previous one ends, so checks never overlap.
            scheduler.scheduleWithFixedDelay(checkRunnable, 0, 500, TimeUnit.MILLISECONDS)
        } catch (ex: Throwable) {
            FensaTix.shieldThrowable(ex, AnrWatchdog::class.java)
        }
    }
}
