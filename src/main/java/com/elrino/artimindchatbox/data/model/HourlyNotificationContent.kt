/*
 * Pairs a trigger time with reminder content and notification text.
 */
package com.elrino.artimindchatbox.data.model

data class HourlyNotificationContent(

    val time: DailyTriggerNotiTime,
    val reminder: ReminderContent,
    val notification: String,
)
