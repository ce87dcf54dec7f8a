/*
 * Pairs a day-of-week string with its list of hourly notification content entries.
 */
package com.elrino.artimindchatbox.data.dto

data class DailyNotificationContentDto(
    val dayOfWeek: String,
    val content: List<HourlyNotificationContentDto>
)
