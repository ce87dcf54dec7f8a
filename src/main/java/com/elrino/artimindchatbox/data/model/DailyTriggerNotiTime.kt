/*
 * Stores the hour and minute at which a daily notification fires.
 */
package com.elrino.artimindchatbox.data.model

data class DailyTriggerNotiTime(
    val hour: Int,
    val minute: Int,
)
