/*
 * Wraps the data object that Gson reads from the JSON key data.
 */
package beauty

import com.google.gson.annotations.SerializedName

data class BeautyResponse(
    @SerializedName("data")
    var data: BeautyResponseData,
)
