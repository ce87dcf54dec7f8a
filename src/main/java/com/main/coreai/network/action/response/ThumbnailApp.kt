package com.main.coreai.network.action.response

import com.google.gson.annotations.SerializedName as JsonName
import androidx.annotation.Keep

/**
 * Unlike the other responses, the fields are non-null and have no defaults.
 */
@Keep
data class ThumbnailApp(
    @JsonName(value = "_id")
    val id: String,
    @JsonName(value = "thumbnail")
    val thumbnail: String,
    @JsonName(value = "thumbnail_type")
    val thumbnailType: String
)
