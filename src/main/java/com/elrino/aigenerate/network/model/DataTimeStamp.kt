/*
 * Gson model pairing a numeric timestamp with its string form, kept by @Keep.
 */
package com.elrino.aigenerate.network.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class DataTimeStamp(
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("timestring")
    val timestring: String
)
