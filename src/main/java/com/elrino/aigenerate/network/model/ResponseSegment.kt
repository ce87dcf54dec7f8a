package com.elrino.aigenerate.network.model

import Oc.c_2
import androidx.annotation.Keep

/**
 * The empty default applies only when the constructor is called without data.
 */
@Keep
data class ResponseSegment(
    @c_2("data")
    val data: List<SegmentationRequest> = emptyList(),
)
