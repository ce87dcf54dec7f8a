/*
 * Holds a reminder's title and description text.
 */
package com.elrino.artimindchatbox.data.model

data class ReminderContent(val title: String, val description: String)
