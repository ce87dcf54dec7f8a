package app.notification

import android.content.Context
import com.elrino.artimindchatbox.notification.DailyNotificationProvider
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Tính toán thời gian cho alarms
 * Chịu trách nhiệm tính toán và xác định thời điểm lập lịch tiếp theo
 */
class AlarmTimeCalculator {

    /**
     * Thời điểm hiện tại cộng thêm [duration], theo múi giờ hệ thống
     */
    fun toDateTime(duration: Duration): LocalDateTime {
        return Clock.System.now().plus(duration).toLocalDateTime(TimeZone.currentSystemDefault())
    }

    /**
     * Lấy thời gian thông báo tiếp theo dựa trên nội dung hàng ngày
     */
    fun getNotificationTime(context: Context, indexInDay: Int): LocalDateTime? {
        // The date parts come from now, or from the instant shifted by one day when no
        // next hourly content exists. Hour and minute always come from the slot at indexInDay,
        // with seconds 0. indexInDay must be a valid index into content, or this throws.
        val currentInstant = Clock.System.now()
        val zone = TimeZone.currentSystemDefault()
        val now = currentInstant.toLocalDateTime(zone)
        val todayContent = DailyNotificationProvider.getTodayContent(context)
        val nextHourlyContent = DailyNotificationProvider.getNextHourlyContent(context)
        val notificationTime = todayContent ?: return null
        val nextToDay = nextHourlyContent == null
        // Reset seconds to 0 for predictable scheduling

        return LocalDateTime(
            if (nextToDay) {
                currentInstant.plus(1, DateTimeUnit.DAY, zone).toLocalDateTime(zone)
            } else {
                now
            }.year,
            if (nextToDay) {
                currentInstant.plus(1, DateTimeUnit.DAY, zone).toLocalDateTime(zone)
            } else {
                now
            }.monthNumber,
            if (nextToDay) {
                currentInstant.plus(1, DateTimeUnit.DAY, zone).toLocalDateTime(zone)
            } else {
                now
            }.dayOfMonth,
            notificationTime.content[indexInDay].time.hour,
            notificationTime.content[indexInDay].time.minute,
            0
        )
    }

    /**
     * Tính toán thời gian nhắc nhở: 9:00 của ngày sau 2 ngày (2880 phút) kể từ bây giờ
     */
    fun getSubscriptionReminderTime(): LocalDateTime {
        val reminderTimeHour = 9
        val zone = TimeZone.currentSystemDefault()
        // Example: if the time 2880 minutes (48 hours) ahead is 14:20, it is past 9, and 9:00 of
        // that date is shifted forward by one day. At 7:30, 9:00 of that date is kept.
        val currentTime = toDateTime(2880L.toDuration(DurationUnit.MINUTES))

        // 9:00 counts as not past, whatever the seconds, since only hour and minute are compared.
        return if (currentTime.hour > reminderTimeHour ||
            (currentTime.hour == reminderTimeHour && currentTime.minute > 0)
        ) {
            // Already past 9:00 on that day, move to 9:00 the next day
            val today = LocalDateTime(
                currentTime.year,
                currentTime.monthNumber,
                currentTime.dayOfMonth,
                reminderTimeHour,
                0,
                0,
                )

            today.toInstant(zone).plus(1, DateTimeUnit.DAY, zone).toLocalDateTime(zone)

        } else {
            // Not yet past 9:00 on that day, remind at 9:00 that day
            LocalDateTime(
                currentTime.year,
                currentTime.monthNumber,
                currentTime.dayOfMonth,
                reminderTimeHour,
                0,
                0,
            )
        }
    }


    /**
     * Lấy thời gian khôi phục: 23:59:59 của ngày hiện tại, cộng thêm 1 đơn vị thời gian
     */
    fun getRestoreGenerateTime(): LocalDateTime {
        // The date is taken from now. The time is set to 23:59:59 and then shifted forward by one
        // second, to midnight.
        val zone = TimeZone.currentSystemDefault()
        val now = Clock.System.now().toLocalDateTime(zone)
        return LocalDateTime(now.year, now.monthNumber, now.dayOfMonth, 23, 59, 59)
            .toInstant(zone)
            .plus(1, DateTimeUnit.SECOND, zone)
            .toLocalDateTime(zone)
    }
}
