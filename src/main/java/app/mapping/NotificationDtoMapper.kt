/*
 * Converts daily notification DTOs into model objects. The functions are member extensions, so
 * they only work inside the scope of a mapper instance. Daily content converts each hourly entry
 * in turn, and each entry converts its trigger time and reminder. Day of week and notification
 * pass through unchanged.
 */
package app.mapping

import com.elrino.artimindchatbox.data.dto.DailyNotificationContentDto
import com.elrino.artimindchatbox.data.dto.DailyTriggerNotiTimeDto
import com.elrino.artimindchatbox.data.dto.HourlyNotificationContentDto
import com.elrino.artimindchatbox.data.dto.ReminderContentDto
import com.elrino.artimindchatbox.data.model.DailyNotificationContent
import com.elrino.artimindchatbox.data.model.DailyTriggerNotiTime
import com.elrino.artimindchatbox.data.model.HourlyNotificationContent
import com.elrino.artimindchatbox.data.model.ReminderContent

class NotificationDtoMapper {
    fun DailyNotificationContentDto.toDailyNotificationContent(): DailyNotificationContent =
        DailyNotificationContent(
            this.dayOfWeek,
            this.content.map { it.toHourlyNotificationContent() })

    fun HourlyNotificationContentDto.toHourlyNotificationContent(): HourlyNotificationContent =
        HourlyNotificationContent(
            this.time.toDailyTriggerTime(),
            this.reminder.toReminderContent(),
            this.notification
        )

    fun DailyTriggerNotiTimeDto.toDailyTriggerTime(): DailyTriggerNotiTime =
        DailyTriggerNotiTime(this.hour, this.minute)

    fun ReminderContentDto.toReminderContent(): ReminderContent =
        ReminderContent(this.title, this.description)
}
