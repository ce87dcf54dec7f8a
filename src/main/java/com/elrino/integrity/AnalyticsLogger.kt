/*
 * Sends named events to Firebase Analytics, getting the instance from the given context on each
 * call; logEvent attaches an empty parameter Bundle.
 */
package com.elrino.integrity

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsLogger {
    fun logEvent(context: Context, name: String) {
        FirebaseAnalytics.getInstance(context).logEvent(name, Bundle())
    }

    fun logEventWithBundle(
        context: Context,
        name: String,
        bundle: Bundle
    ) {
        FirebaseAnalytics.getInstance(context).logEvent(name, bundle)
    }
}
