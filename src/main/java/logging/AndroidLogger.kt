/*
 * Sends logger output to Android's Log under the fixed "[Koin]" tag, choosing the Log method by
 * level; any other level is logged as an error.
 */
package logging

import android.util.Log
import logger.LogLevel
import logger.Logger

class AndroidLogger(level: LogLevel) : Logger(level) {
  override fun log(level: LogLevel, msg: String) {
    val log = "[Koin]"
    when (level) {
      LogLevel.DEBUG -> Log.d(log, msg)
      LogLevel.INFO -> Log.i(log, msg)
      LogLevel.WARNING -> Log.w(log, msg)
      LogLevel.ERROR -> Log.e(log, msg)
      else -> Log.e(log, msg)
    }
  }
}
