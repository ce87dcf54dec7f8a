/*
 * Holds a reminder's title and description text.
 */
package com.elrino.artimindchatbox.data.dto

data class ReminderContentDto(
    val title: String,
    val description: String
)
