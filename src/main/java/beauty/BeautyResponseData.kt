/*
 * Holds a response's path and url strings, both defaulting to empty when not passed to the
 * constructor.
 */
package beauty

import com.google.gson.annotations.SerializedName

data class BeautyResponseData(
    @SerializedName("path")
    val path: String? = "",

    @SerializedName("url")
    val url: String = "",
)
