/*
 * Writes debug and error lines to the Android log under one tag; debug lines are prefixed with the
 * caller's line, class and method, read from the current thread's stack.
 */
package app.media3

import android.util.Log

object Logger {
    private const val TAG = "VEP:"

    fun logDebug(message: String?) {
        Log.d(TAG, buildLogMessage(message))
    }

    fun logError(e: Throwable?) {
        if (e != null) {
            Log.e(TAG, e.toString())
        }
    }

    // Stack frame 5 is the code that called logDebug
    private val callerClassName: String
        get() {
            // Index 5 holds only while these getters are reached through buildLogMessage from
            // logDebug; another call layer in between shifts it.
            val fullClassName = Thread.currentThread().stackTrace[5].className
            return fullClassName.substring(fullClassName.lastIndexOf('.') + 1)
        }

    private val callerLineNumber: Int
        get() = Thread.currentThread().stackTrace[5].lineNumber

    private val callerMethodName: String
        get() = Thread.currentThread().stackTrace[5].methodName

    private fun buildLogMessage(message: String?): String {
        // E.g. "(42) [MainActivity].onCreate ready"; a null message prints as "null".
        return "($callerLineNumber) [$callerClassName].$callerMethodName $message"
    }
}
