package common

import com.elrino.artimindchatbox.utils.AnalyticsTracker

/**
 * The loading screens mark each start of an AI generation with it, right after "ai_generate": the
 * India screen as setPA1, the US screen as send; both log the "PA1" event.
 */
class AnalyticsBuilder private constructor() {
    fun setPA1() = AnalyticsTracker.logEvent("PA1")

    fun send() = setPA1()

    companion object {
        @JvmField
        val instance = AnalyticsBuilder()

        @JvmStatic
        fun getInstance(): AnalyticsBuilder = instance
    }
}
