/*
 * Schedules and cancels one-shot alarms that broadcast to CmpAlarmReceiver with a single action.
 * There are three slots, told apart by request code: daily notification (250), daily lockscreen
 * (260) and default notification (220). Each schedule method builds its slot's PendingIntent,
 * computes a wall-clock trigger time and passes both to scheduleExactOrInexactAlarm, which picks
 * exact or inexact delivery. Setting an alarm again in the same slot replaces the earlier one, and
 * a cancel call reaches a slot through its request code alone.
 */
package app.notification.cmp

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.os.bundleOf
import com.elrino.artimindchatbox.notification.receiver.CmpAlarmReceiver
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Duration

/**
 * Lớp quản lý và lập lịch cho các thông báo lock screen.
 * Xử lý việc lên lịch cho thông báo hàng ngày và thông báo sau một khoảng thời gian.
 */
class CmpAlarmScheduler(
    private val appContext: Context
) {
    /**
     * Resolved on first use, so constructing the scheduler does not touch the system service.
     */
    private val alarmManager: AlarmManager by lazy {
        appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    /**
     * Lập lịch thông báo hàng ngày.
     * Luôn lên lịch vào giờ, phút, giây đã cho của ngày mai.
     */
    fun scheduleNotificationDaily(hour: Int, minute: Int, second: Int) {
        val triggerAtMillis = computeTimeTriggerInMillis(hour, minute, second)
        // Hour, minute and second go into the extras with is_notification_daily set, so the
        // receiver can read which time was requested; this uses slot 250.
        val pendingIntent = createDefaultNotificationPendingIntentForDaily(hour, minute, second)
        Log.i(TAG, "scheduleNotificationDaily: timeTriggerInMillis $triggerAtMillis")

        scheduleExactOrInexactAlarm(
            pendingIntent,
            triggerAtMillis,
        )
    }

    /**
     * Takes the same path as the daily notification, but into slot 260 with is_notification false,
     * so both daily alarms can be pending at the same time.
     */
    fun scheduleLockscreenDailyInNextDay(hour: Int, minute: Int, second: Int) {
        val triggerAtMillis = computeTimeTriggerInMillis(hour, minute, second)
        val pendingIntent = createLockscreenDailyPendingIntent(hour, minute, second)
        Log.i(TAG, "scheduleLockscreenDailyInNextDay: timeTriggerInMillis $triggerAtMillis")

        scheduleExactOrInexactAlarm(
            pendingIntent,
            triggerAtMillis,
        )
    }

    fun cancelNotificationAlarm() {
        val pendingIntent = createDefaultNotificationPendingIntent()
        alarmManager.cancel(pendingIntent)
    }

    fun cancelDailyNotificationAlarm(hour: Int, minute: Int, second: Int) {
        val pendingIntent = createDefaultNotificationPendingIntentForDaily(hour, minute, second)
        alarmManager.cancel(pendingIntent)
    }

    fun cancelLockscreenDailyAlarm(hour: Int, minute: Int, second: Int) {
        val pendingIntent = createLockscreenDailyPendingIntent(hour, minute, second)
        alarmManager.cancel(pendingIntent)
    }

    /**
     * Cancels all three consent alarms. Matching ignores extras, so the times passed are any.
     */
    fun cancelAlarms() {
        // Cancelling a slot that has no alarm set has no effect, so this can be called whatever is
        // currently scheduled.
        cancelNotificationAlarm()
        cancelDailyNotificationAlarm(0, 0, 0)
        cancelLockscreenDailyAlarm(0, 0, 0)
    }

    /**
     * Lên lịch cho thông báo hoặc lockscreen mặc định xuất hiện sau một khoảng thời gian trễ nhất định.
     */
    fun scheduleNotificationAfterDuration(
        duration: Duration,
    ) {
        // The trigger is relative to the moment of the call; a zero or negative duration gives a
        // time at or before now, which AlarmManager fires right away.
        val triggerAtMillis = Clock.System.now().plus(duration).toEpochMilliseconds()
        val pendingIntent = createDefaultNotificationPendingIntent()
        Log.i(TAG, "scheduleNotificationAfterDuration: timeTriggerInMillis $triggerAtMillis")

        scheduleExactOrInexactAlarm(pendingIntent, triggerAtMillis)
    }

    // Tạo PendingIntent cho thông báo hàng ngày
    private fun createDefaultNotificationPendingIntentForDaily(
        hour: Int,
        minute: Int,
        second: Int,
    ): PendingIntent {
        val intent =
            Intent(appContext, CmpAlarmReceiver::class.java).apply {
                // All three slots share the same component and action, so only the request code
                // below keeps this PendingIntent apart from the others.
                action = ACTION_SHOW_CMP_NOTIFICATION
                putExtras(
                    bundleOf(
                        "is_notification_daily" to true,
                        "is_notification" to true,
                        "hour" to hour,
                        "minute" to minute,
                        "second" to second,
                    ),
                )
            }

        // FLAG_UPDATE_CURRENT overwrites the extras of an existing slot-250 PendingIntent, so a
        // new hour, minute and second replace the old ones instead of being dropped.
        return PendingIntent.getBroadcast(
            appContext,
            CMP_DAILY_NOTIFY_REQUEST_CODE,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or
                PendingIntent.FLAG_MUTABLE,
        )
    }

    private fun createLockscreenDailyPendingIntent(
        hour: Int,
        minute: Int,
        second: Int,
    ): PendingIntent {
        val intent =
            Intent(appContext, CmpAlarmReceiver::class.java).apply {
                action = ACTION_SHOW_CMP_NOTIFICATION
                putExtras(
                    bundleOf(
                        "is_notification" to false,
                        "hour" to hour,
                        "minute" to minute,
                        "second" to second,
                    ),
                )
            }

        return PendingIntent.getBroadcast(
            appContext,
            CMP_LOCKSCREEN_DAILY_REQUEST_CODE,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or
                PendingIntent.FLAG_MUTABLE,
        )
    }

    /**
     * Carries only is_notification, so the receiver gets no time fields from alarms in this slot.
     */
    private fun createDefaultNotificationPendingIntent(): PendingIntent {
        val intent =
            Intent(appContext, CmpAlarmReceiver::class.java).apply {
                action = ACTION_SHOW_CMP_NOTIFICATION
                putExtras(
                    bundleOf(
                        "is_notification" to true,
                    ),
                )
            }

        return PendingIntent.getBroadcast(
            appContext,
            DEFAULT_CMP_REQUEST_CODE,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or
                PendingIntent.FLAG_MUTABLE,
        )
    }

    // Lập lịch báo thức một cách chính xác hoặc không chính xác dựa trên quyền hạn cho API 31 trở lên
    private fun scheduleExactOrInexactAlarm(
        pendingIntent: PendingIntent,
        timeInMillis: Long,
    ) {
        // canScheduleExactAlarms exists only from API 31 (S); below that, exact alarms need no
        // special access, so true is assumed.
        val canScheduleExactAlarms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            alarmManager.canScheduleExactAlarms()
        } else {
            true
        }

        if (!canScheduleExactAlarms) {
            // Inexact fallback: the system may deliver the alarm later than timeInMillis, though
            // it is still allowed while the device is idle.
            alarmManager.setAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                timeInMillis,
                pendingIntent,
            )
        } else {
            // RTC_WAKEUP reads timeInMillis as wall-clock epoch milliseconds and wakes the device
            // when the alarm fires.
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                timeInMillis,
                pendingIntent,
            )
        }
    }

    // Thời điểm giờ:phút:giây đã cho của ngày mai theo múi giờ hệ thống
    private fun computeTimeTriggerInMillis(hour: Int, minute: Int, second: Int): Long {
        val timeZone = TimeZone.currentSystemDefault()
        // Adds one calendar day in the system zone rather than 24 hours, so the date stays correct
        // across a daylight-saving change.
        val nextDayInstant =
            Clock.System.now().plus(
                1,
                DateTimeUnit.DAY,
                timeZone
            )
        val nextDayDateTime = nextDayInstant.toLocalDateTime(timeZone)
        val nextDayYear = nextDayDateTime.year
        val nextDayMonth = nextDayDateTime.monthNumber
        val nextDayOfMonth = nextDayDateTime.dayOfMonth

        // Only the next day's date is kept, and its time is replaced. A call at 23:30 with
        // 08:00:00 gives 08:00:00 the following day, 8.5 hours away. A call at 07:00 still gives
        // tomorrow at 08:00, 25 hours away. Out-of-range fields such as hour 24 make LocalDateTime
        // throw.
        return LocalDateTime(nextDayYear, nextDayMonth, nextDayOfMonth, hour, minute, second).toInstant(timeZone)
            .toEpochMilliseconds()
    }

    companion object {
        private const val TAG = "CmpNotification"
        private const val ACTION_SHOW_CMP_NOTIFICATION = "com.elrino.action.ACTION_SHOW_CMP_NOTIFICATION"
        /**
         * Request codes are the only thing that separates the three slots; changing one leaves
         * alarms set under the old value out of reach of the cancel methods.
         */
        private const val CMP_DAILY_NOTIFY_REQUEST_CODE = 250
        private const val CMP_LOCKSCREEN_DAILY_REQUEST_CODE = 260
        private const val DEFAULT_CMP_REQUEST_CODE = 220
    }
}
