package com.elrino.artimindchatbox.data.dto

import Oc.c_2

/**
 * Unlike RemoteConfigStyleDto, every field here is required and non-null, with no defaults.
 */
data class StyleReminderDto(
    @c_2("id") val id: String,
    @c_2("name") val name: String,
    @c_2("thumbnail_before") val thumbnailBeforeUrl: String,
    @c_2("thumbnail_after") val thumbnailAfterUrl: String
)
