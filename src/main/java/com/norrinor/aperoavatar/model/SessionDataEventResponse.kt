/*
 * Holds one session event decoded by Gson; the id field is read from the JSON key _id.
 */
package com.norrinor.aperoavatar.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class SessionDataEventResponse(
    @field:SerializedName("_id") val id: String,
    val actionFrom: String,
    val createdAt: String,
    val sessionId: String,
    val status: String,
    val updatedAt: String
)
