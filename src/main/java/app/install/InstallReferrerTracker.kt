/*
 * Reads the Play install referrer once through the Adjust SDK and logs it, together with the
 * install version, as an analytics event. A flag in InstallReferrerPrefs is checked first and set
 * only after a successful read, so a failed read is tried again on the next call.
 */
package app.install

import android.content.Context
import android.util.Log
import androidx.core.os.bundleOf
import com.adjust.sdk.Adjust
import com.adjust.sdk.GooglePlayInstallReferrerDetails
import com.adjust.sdk.OnGooglePlayInstallReferrerReadListener
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import prefs.InstallReferrerPrefs

/**
 * Singleton quản lý việc lấy referrer qua Adjust, đảm bảo chỉ lấy một lần.
 */
object InstallReferrerTracker {
    /**
     * Lấy InstallReferrer qua Adjust, đảm bảo chỉ chạy một lần.
     */
    fun trackInstallReferrer(context: Context) {
        if (InstallReferrerPrefs.isReferrerTracked(context)) {
            return
        }
        // The listener captures context, and the application context is what goes to Adjust.
        Adjust.getGooglePlayInstallReferrer(
            context.applicationContext,
            object : OnGooglePlayInstallReferrerReadListener {
                override fun onInstallReferrerRead(referrerDetails: GooglePlayInstallReferrerDetails) {
                    Log.i("ReferrerTracker", "onInstallReferrerRead: ${referrerDetails.installReferrer}")
                    Log.i("ReferrerTracker", "onInstallReferrerRead: ${referrerDetails.installVersion}")

                    // The event bundle carries two strings, under referrer and version.
                    val bundle = bundleOf()
                    bundle.putString("referrer", referrerDetails.installReferrer)
                    bundle.putString("version", referrerDetails.installVersion)
                    AnalyticsTracker.logEventWithBundle(
                        "tracking_install_adjust",
                        bundle
                    )

                    // Set only in this success path, which makes later calls return early.
                    InstallReferrerPrefs.setReferrerTracked(context, true)
                }

                // Logs a failure event without setting the flag; the message is not recorded.
                override fun onFail(message: String?) {
                    AnalyticsTracker.logEvent(
                        "tracking_install_fail"
                    )
                }
            },
        )
    }
}
