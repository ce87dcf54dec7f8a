/*
 * Bundles a trigger time with reminder content and a notification text.
 */
package com.elrino.artimindchatbox.data.dto

data class HourlyNotificationContentDto(
    val time: DailyTriggerNotiTimeDto,
    val reminder: ReminderContentDto,
    val notification: String,
)
