/*
 * Maps a style's JSON fields, snake_case thumbnail keys included; construction in Kotlin defaults
 * name and thumbnails to empty and type to "premium".
 */
package com.elrino.artimindchatbox.data.dto

import com.google.gson.annotations.SerializedName

data class RemoteConfigStyleDto(
    @SerializedName("id")            val id: String,
    @SerializedName("name")          val name: String? = "",
    @SerializedName("thumbnail_before") val thumbnailBefore: String? = "",
    @SerializedName("thumbnail_after")  val thumbnailAfter: String? = "",
    @SerializedName("type")          val type: String? = "premium",
)
