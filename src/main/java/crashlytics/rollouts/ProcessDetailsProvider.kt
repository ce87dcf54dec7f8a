/*
 * Builds ProcessDetails records for crash reports. buildDetails is the one builder.
 * getSameUidProcesses asks ActivityManager for running processes that share the app's uid, and
 * flags as default the one named like the application's process. getCurrentProcessDetails picks
 * this pid from that list.
 */
package crashlytics.rollouts

import model.CrashlyticsReport

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

object ProcessDetailsProvider {
    /**
     * Always marks the process as not default.
     */
    fun createDetails(
        processName: String,
        pid: Int,
        importance: Int,
    ): CrashlyticsReport.Session.Event.Application.ProcessDetails {
        return buildDetails(processName, pid, importance, false)
    }

    fun buildDetails(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isDefaultProcess: Boolean = false,
    ): CrashlyticsReport.Session.Event.Application.ProcessDetails {
        return CrashlyticsReport.Session.Event.Application.ProcessDetails.builder().setProcessName(processName).setPid(pid).setImportance(importance).setDefaultProcess(isDefaultProcess)
            .build()
    }

    /**
     * Returns an empty list when the ActivityManager service is missing or reports no processes,
     * and drops null entries and other uids. Deprecation is suppressed for runningAppProcesses.
     */
    @Suppress("DEPRECATION")
    fun getSameUidProcesses(context: Context): List<CrashlyticsReport.Session.Event.Application.ProcessDetails> {
        val currentUid: Int = context.applicationInfo.uid
        // Holds the application's default process name, which normally equals the package name; a
        // process counts as default only on exact equality.
        val packageName: String = context.applicationInfo.processName

        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

        return (activityManager?.runningAppProcesses.orEmpty())
            .filterNotNull()
            .filter { it.uid == currentUid }
            .map { processInfo ->
                buildDetails(
                    processName = processInfo.processName,
                    pid = processInfo.pid,
                    importance = processInfo.importance,
                    isDefaultProcess = processInfo.processName == packageName
                )
            }
    }

    /**
     * When this pid is not in the list, falls back to a record with the platform's process name,
     * importance 0 and not default.
     */
    fun getCurrentProcessDetails(context: Context): CrashlyticsReport.Session.Event.Application.ProcessDetails {
        val currentPid = Process.myPid()

        return getSameUidProcesses(context)
            .firstOrNull { it.pid == currentPid }
            ?: buildDetails(
                processName = getCurrentProcessName(),
                pid = currentPid
            )
    }

    /**
     * API 33 and up use Process.myProcessName; older versions use Application.getProcessName, with
     * null turned into an empty string.
     */
    private fun getCurrentProcessName(): String = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Process.myProcessName()
        else -> Application.getProcessName().orEmpty()
    }
}
