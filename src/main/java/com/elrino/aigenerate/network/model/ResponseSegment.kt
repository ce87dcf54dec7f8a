/*
 * Gson model wrapping a list of segments, with data defaulting to empty.
 */
package com.elrino.aigenerate.network.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ResponseSegment(
    @SerializedName("data")
    val data: List<SegmentationRequest> = emptyList(),
)
