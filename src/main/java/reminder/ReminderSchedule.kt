package reminder

import androidx.annotation.StringRes
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.data.model.DailyTriggerNotiTime
import java.time.DayOfWeek

/** One reminder of the day, as string resources. */
data class DailyContent(
    @StringRes val notifyTitle: Int,
    @StringRes val reminderTitle: Int,
    @StringRes val reminderDesc: Int,
)

/** The times of day of the daily reminders; a reminder's index in the day points in here. */
val defaultTriggerTimes = listOf(
    DailyTriggerNotiTime(hour = 9, minute = 0),
    DailyTriggerNotiTime(hour = 20, minute = 0),
)

private val dayReminders = listOf(
    DailyContent(R.string.reminder_morning_notify_title, R.string.reminder_morning_title, R.string.reminder_morning_desc),
    DailyContent(R.string.reminder_evening_notify_title, R.string.reminder_evening_title, R.string.reminder_evening_desc),
)

/** The weekly reminder schedule: the same reminders, one for each trigger time, every day. */
val dailyInfoByDay: Map<DayOfWeek, List<DailyContent>> = DayOfWeek.values().associateWith { dayReminders }
