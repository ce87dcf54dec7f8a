/*
 * A Gson wrapper that reads the JSON "data" field into a nullable payload of type T.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class BaseResponse<T>(
    @SerializedName("data") var data: T? = null
)
