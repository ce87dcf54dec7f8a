/*
 * Models a response with a status code, message, timestamp and an optional Link under "data",
 * which may be null.
 */
package app.network2

import com.google.gson.annotations.SerializedName

data class PresignedLink(
    @SerializedName("statusCode")
    val statusCode: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: Link?,
    @SerializedName("timestamp")
    val timestamp: Long
)
