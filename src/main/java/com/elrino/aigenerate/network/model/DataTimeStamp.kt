package com.elrino.aigenerate.network.model

import Oc.c_2
import androidx.annotation.Keep

/**
 * Keep preserves this class and its members when the code is shrunk.
 */
@Keep
data class DataTimeStamp(
    @c_2("timestamp")
    val timestamp: Long,
    @c_2("timestring")
    val timestring: String
)
