/*
 * Immutable Gson model of one thumbnail entry, holding its id, its thumbnail value and its type,
 * read from snake-case JSON keys.
 */
package com.main.coreai.network.action.response

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ThumbnailApp(
    @SerializedName(value = "_id")
    val id: String,
    @SerializedName(value = "thumbnail")
    val thumbnail: String,
    @SerializedName(value = "thumbnail_type")
    val thumbnailType: String
)
