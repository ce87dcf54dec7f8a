/*
 * Holds shared text and a clock offset. Example: syncTimeTo(5000) at device time 3000 stores 2000,
 * which is added to every later adjustedTimeMillis.
 */
package app.state

object ClockState {
    private var timeOffset: Long = 0L // ms lệch so với System.currentTimeMillis()

    val adjustedTimeMillis: Long
        get() = System.currentTimeMillis() + timeOffset

    var tertiaryText: String = ""
    var primaryText: String = ""
    var secondaryText: String = ""

    fun syncTimeTo(time: Long) {
        val currentTime = System.currentTimeMillis()
        timeOffset = time - currentTime
    }
}
