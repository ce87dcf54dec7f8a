package time

/**
 * The wall clock that new prompt-history records take their id from.
 */
class TimeZoneProvider private constructor() {
    /** Whole seconds since the epoch. */
    fun seconds(): Long = System.currentTimeMillis() / 1000

    companion object {
        private val provider = TimeZoneProvider()

        fun instance(): TimeZoneProvider = provider
    }
}
