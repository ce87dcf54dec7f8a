/*
 * Groups the hourly notification entries under a day-of-week label.
 */
package com.elrino.artimindchatbox.data.model

data class DailyNotificationContent(
    val dayOfWeek: String,
    val content: List<HourlyNotificationContent>,
)
