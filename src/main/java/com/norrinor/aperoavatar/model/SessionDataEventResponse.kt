package com.norrinor.aperoavatar.model

import Oc.c_2
import androidx.annotation.Keep

/**
 * Kept from code shrinking so these property names survive at runtime.
 */
@Keep
data class SessionDataEventResponse(
    @field:c_2("_id") val id: String,
    val actionFrom: String,
    val createdAt: String,
    val sessionId: String,
    val status: String,
    val updatedAt: String
)
