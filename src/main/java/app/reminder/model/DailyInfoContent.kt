package app.reminder.model

import androidx.annotation.StringRes

/** The string resources of one reminder: notification title, reminder title and its text. */
data class DailyInfoContent(
    @StringRes val notifyTitle: Int,
    @StringRes val notification: Int,
    @StringRes val reminderTitle: Int,
)
