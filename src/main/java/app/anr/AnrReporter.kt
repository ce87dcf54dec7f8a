package app.anr

import com.facebook.g_2
import com.facebook.internal.S_2
import com.facebook.k_2
import crash.CrashReport
import crash.CrashUtils
import fensatix.FensaTix
import org.json.JSONArray
import org.json.JSONException
import java.util.concurrent.atomic.AtomicBoolean

/** Uploads recorded ANR reports and starts the ANR watchdog. */
object AnrReporter {
    private val started = AtomicBoolean(false)

    /** Start watching for ANRs and sending recorded ANRs. */
    @JvmStatic
    @Synchronized
    fun start() {
        if (FensaTix.isShielded(AnrReporter::class.java)) {
            return
        }
        try {
            // getAndSet lets only the first call proceed. Later calls return even if that first
            // one failed partway.
            if (started.getAndSet(true)) {
                return
            }
            // Stored reports are sent only when g_2.p() holds. The watchdog starts regardless.
            if (g_2.p()) {
                sendReports()
            }
            AnrWatchdog.start()
        } catch (ex: Throwable) {
            FensaTix.shieldThrowable(ex, AnrReporter::class.java)
        }
    }

    /** Report any pending ANRs to the server. */
    @JvmStatic
    fun sendReports() {
        if (FensaTix.isShielded(AnrReporter::class.java)) {
            return
        }
        try {
            if (S_2.b0()) {
                return
            }
            // Load all the reports and get the ones that are valid to upload
            val reports = CrashUtils.getAnrFiles()
                .map { CrashReport.Companion.load(it) }
                .filter { it.isValid }
                .sortedWith { lhs, rhs -> compareReports(lhs, rhs) }

            // Put up to 5 reports into a JSONArray for upload to the server
            val reportArray = JSONArray()
            // The sort order decides which five go out when more valid reports are stored.
            for (i in 0 until reports.size.coerceAtMost(5)) {
                reportArray.put(reports[i])
            }
            CrashUtils.postReports("anr_reports", reportArray) { response ->
                handleUploadResponse(reports, response)
            }
        } catch (ex: Throwable) {
            FensaTix.shieldThrowable(ex, AnrReporter::class.java)
        }
    }

    private fun compareReports(lhs: CrashReport, rhs: CrashReport): Int {
        if (FensaTix.isShielded(AnrReporter::class.java)) {
            return 0
        }
        return try {
            // sortedWith is stable, so a zero from a shielded or failing compare keeps that pair
            // in load order.
            lhs.compare(rhs)
        } catch (ex: Throwable) {
            FensaTix.shieldThrowable(ex, AnrReporter::class.java)
            0
        }
    }

    /** Handle the response from the server and delete the valid reports on success. */
    private fun handleUploadResponse(reports: List<CrashReport>, response: k_2) {
        if (FensaTix.isShielded(AnrReporter::class.java)) {
            return
        }
        try {
            // Reports are deleted only when there is no error and success is true. A missing
            // success key throws JSONException, which keeps them.
            if (response.b() == null && (response.d()?.getBoolean("success") == true)) {
                for (report in reports) {
                    report.delete()
                }
            }
        } catch (ex: JSONException) {
            // no-op
        } catch (ex: Throwable) {
            FensaTix.shieldThrowable(ex, AnrReporter::class.java)
        }
    }
}
