/*
 * Writes message to Logcat at debug level under tag.
 */
package app.util3

import android.util.Log

object AppLogger {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
