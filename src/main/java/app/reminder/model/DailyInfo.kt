package app.reminder.model

import java.time.DayOfWeek

/** One day of the weekly reminder schedule: a content entry for each trigger time of the day. */
data class DailyInfo(
    val day: DayOfWeek,
    val content: List<DailyInfoContent>,
)
