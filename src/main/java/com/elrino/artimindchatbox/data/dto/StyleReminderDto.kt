/*
 * Maps a style's JSON id, name and snake_case before and after thumbnail URLs onto non-null string
 * properties.
 */
package com.elrino.artimindchatbox.data.dto

import com.google.gson.annotations.SerializedName

data class StyleReminderDto(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("thumbnail_before") val thumbnailBeforeUrl: String,
    @SerializedName("thumbnail_after") val thumbnailAfterUrl: String
)
