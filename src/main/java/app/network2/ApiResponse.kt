/*
 * Wraps a payload of any type read from the JSON field "data".
 */
package app.network2

import com.google.gson.annotations.SerializedName

data class ApiResponse<T>(
    @SerializedName("data")
    val data: T
)
