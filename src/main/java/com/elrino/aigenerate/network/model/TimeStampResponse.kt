package com.elrino.aigenerate.network.model

import Oc.c_2
import androidx.annotation.Keep

/**
 * data defaults to null, so callers must handle a missing timestamp.
 */
@Keep
data class TimeStampResponse(
    @c_2("data")
    val data: DataTimeStamp? = null,
)
