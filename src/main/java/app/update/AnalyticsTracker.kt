/*
 * Logs an optional-update-shown event with its version to Firebase Analytics; init must run first,
 * since logUpdateShown does nothing while no instance is set.
 */
package app.update

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsTracker {
    private var analytics: FirebaseAnalytics? = null

    fun logUpdateShown(version: Int) {
        if(analytics == null) return
        val bundle = Bundle()
        bundle.putInt("version", version)
         analytics?.logEvent("optional_update_times_show", bundle)
    }


    fun init(context: Context) {
        analytics = FirebaseAnalytics.getInstance(context)
    }
}
