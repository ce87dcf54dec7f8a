/*
 * Holds one session's state decoded by Gson; the id field is read from the JSON key _id.
 */
package com.norrinor.aperoavatar.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class SessionDataSessionResponse(
    @field:SerializedName("_id") val id: String,
    val canGenerateAvatar: Boolean,
    val createdAt: String,
    val notifyBy: String,
    val notifyTo: String,
    val notifyType: String,
    val results: Map<String, List<String>>,
    val sessionId: String,
    val status: String,
    val timestamp: String,
    val updatedAt: String
)
