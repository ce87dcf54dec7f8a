/*
 * Gson model wrapping an optional DataTimeStamp under "data", null by default.
 */
package com.elrino.aigenerate.network.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class TimeStampResponse(
    @SerializedName("data")
    val data: DataTimeStamp? = null,
)
