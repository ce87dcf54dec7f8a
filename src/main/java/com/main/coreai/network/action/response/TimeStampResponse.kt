/*
 * Immutable model of one timestamp, read from the JSON key "timestamp".
 */
package com.main.coreai.network.action.response

import androidx.annotation.Keep

@Keep
data class TimeStampResponse (
    val timestamp: Long
)
