/*
 * Holds a URL and a path mapped from the JSON fields "url" and "path".
 */
package app.network2

import com.google.gson.annotations.SerializedName

data class Link(
    @SerializedName("url")
    val url: String,
    @SerializedName("path")
    val path: String
)
