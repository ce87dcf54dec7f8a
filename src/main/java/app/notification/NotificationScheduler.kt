/*
 * Schedules and cancels notification alarms delivered to AlarmReceiver through AlarmManager, keyed
 * by a notification type string. scheduleNotificationAlarm maps a type to a trigger time from
 * AlarmTimeCalculator. scheduleAlarm then checks the per-type preference and premium state, fills
 * the bundle with channel, id and type, and sets the alarm, exact when the platform allows it.
 * createPendingIntent gives each type a fixed request code, so cancelAlarm can rebuild a matching
 * PendingIntent to cancel it. One shared instance comes from getInstance, and its context and
 * NotificationManager are resolved lazily on first use.
 */
package app.notification

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import app.billing.PremiumManager
import app.notifications.getAllKeys
import app.notifications.getSubscriptionKeys
import com.elrino.artimindchatbox.App
import com.elrino.artimindchatbox.notification.DailyNotificationProvider
import com.elrino.artimindchatbox.notification.receiver.AlarmReceiver
import com.elrino.artimindchatbox.utils.AppPreferences
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Manager để lập lịch thông báo
 * Chịu trách nhiệm schedule và cancel alarms cho notifications
 */
class NotificationScheduler(context: Context) {

    // Khởi tạo Context theo cách Kotlin-thuần
    private val contextProvider: Lazy<Context> = lazy {
        // Holds the context given to the constructor, which getInstance sets to the application
        // context whenever App.getAppContext() returns one.
        provideContext(context)
    }
    
    private val timeCalculator = AlarmTimeCalculator()
    
    // Khởi tạo NotificationManager theo cách Kotlin-thuần
    private val notificationManagerProvider: Lazy<NotificationManager> = lazy {
        // The system service is looked up only on first use, not when the scheduler is built.
        provideNotificationManager(context)
    }

    companion object {
        /**
         * Volatile makes a write from one thread visible to the unlocked first null check in
         * getInstance. The second check inside synchronized ensures only one instance is ever
         * created.
         */
        @Volatile
        private var instance: NotificationScheduler? = null

        // Triển khai singleton pattern theo cách Kotlin-thuần
        fun getInstance(context: Context): NotificationScheduler = instance
            ?: synchronized(NotificationScheduler::class.java) {
            (instance ?: NotificationScheduler(App.getAppContext() ?: context)
                .also { instance = it })
        }

        // Các phương thức hỗ trợ theo cách Kotlin-thuần
        private fun provideContext(context: Context): Context = context

        private fun provideNotificationManager(
            context: Context
        ): NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Branches are tried in order, so the first match wins. Daily is always enabled, every key
     * from getSubscriptionKeys shares the noti04 setting, and unknown types return false, so
     * scheduleAlarm drops them.
     */
    private fun isNotificationEnabled(notificationType: String): Boolean {
        return when (notificationType) {
            "NOTIFICATION_DAILY" -> true
            "NOTIFICATION_DOWNLOAD" -> AppPreferences.getInstance().getNoti03()
            in getSubscriptionKeys() -> AppPreferences.getInstance().getNoti04()
            "NOTIFICATION_TWO_DAYS" -> AppPreferences.getInstance().getNoti05()
            "NOTIFICATION_RESTORE_GENERATE_TIMES" -> AppPreferences.getInstance().getNoti06()
            else -> false
        }
    }

    /**
     * Result is null when there is no content today, and 0 when there is no next hourly item. In
     * that case getNotificationTime uses tomorrow's date with slot 0.
     */
    private fun getNotificationIndexOfDay(): Int? {
        val notifications = DailyNotificationProvider.getTodayContent(getContext())
        val nextHourly = DailyNotificationProvider.getNextHourlyContent(getContext())
        notifications ?: return null
        nextHourly ?: return 0
        return notifications.content.indexOf(nextHourly)
    }

    private fun getContext(): Context = contextProvider.value

    private fun getNotificationManager(): NotificationManager = notificationManagerProvider.value
    
    /**
     * Tạo pending intent cho alarm
     */
    private fun createPendingIntent(
        notificationType: String,
        intentData: Bundle = bundleOf(),
        flag: Int = PendingIntent.FLAG_UPDATE_CURRENT
    ): PendingIntent? {
        // Schedule and cancel both build their intent here with the same component and action, so
        // the PendingIntent in cancelAlarm matches the one that was scheduled.
        val notificationIntent = Intent(getContext(), AlarmReceiver::class.java)

        // A PendingIntent is matched by request code plus the intent's action and component, and
        // extras are ignored. Each type therefore has its own code, so that it keeps its own alarm.
        // Unknown types get no PendingIntent at all.
        val codeId = when (notificationType) {
            "NOTIFICATION_DOWNLOAD" -> 30
            "NOTIFICATION_RESTORE_GENERATE_TIMES" -> 20
            "NOTIFICATION_SUBSCRIPTION_FAIL" -> 0
            "NOTIFICATION_SUBSCRIPTION_FIRST_VIEW" -> 40
            "NOTIFICATION_SUBSCRIPTION_CONTINUE" -> 70
            "NOTIFICATION_DAILY" -> 10
            "NOTIFICATION_TWO_DAYS" -> 60
            "NOTIFICATION_SUBSCRIPTION_EXPIRE" -> 50
            else -> return null
        }

        notificationIntent.action = "com.elrino.action.ACTION_SHOW_NOTIFICATION"
        notificationIntent.putExtras(intentData)
        // FLAG_IMMUTABLE is always added to the given flag. With the default FLAG_UPDATE_CURRENT,
        // an existing matching PendingIntent gets its extras replaced by the new bundle.
        return PendingIntent.getBroadcast(
            getContext(),
            codeId,
            notificationIntent,
            flag or PendingIntent.FLAG_IMMUTABLE
        )
    }
    
    /**
     * Lập lịch alarm với exact timing
     */
    private fun scheduleAlarm(
        intentData: Bundle,
        triggerTime: LocalDateTime,
        notificationId: Int,
        notificationType: String,
    ) {
        // The preference check runs before the premium check, and a failure in either one returns
        // before anything is scheduled.
        val isEnableNotificationType = isNotificationEnabled(notificationType)
        Log.i("MyNotificationManager", "scheduleAlarm: remote check notification $notificationType is $isEnableNotificationType")
        if (!isEnableNotificationType) return
        // Purchased users get no alarm for any type listed in getAllKeys.
        if (PremiumManager.getInstance().isPurchased() && notificationType in getAllKeys()) {
            return
        }

        // These keys are written into the caller's bundle itself, not into a copy.
        intentData.putString("KEY_CHANNEL_NAME", "artimind_notification_chanel")
        intentData.putString("KEY_NOTIFICATION_DESC", "artimind_notification_alarm")
        intentData.putInt("KEY_NOTIFICATION_ID", notificationId)
        intentData.putString("KEY_NOTIFICATION_TYPE", notificationType)
        
        val am = getContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // A type with no request code returns here after the bundle has already been filled.
        // Setting an alarm with an equal PendingIntent replaces the earlier alarm of that type.
        val pendingIntent = createPendingIntent(notificationType, intentData) ?: return

        // The local wall-clock time is read in the current system zone. For example, 09:00 in a
        // zone at UTC+7 becomes 02:00 UTC in epoch milliseconds.
        val triggerMillis = triggerTime.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()

        // From Android 12 (S), exact alarms need the exact-alarm permission. Without it, the
        // inexact setAndAllowWhileIdle is used, which the system may deliver later than
        // triggerMillis.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !am.canScheduleExactAlarms()
        ) {
            // Permission not granted → fallback
            Log.d(
                "MyNotificationManager",
                "scheduleNotificationAlarm: setAndAllowWhileIdle triggerMillis $triggerMillis"
            )
            am.setAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                triggerMillis,
                pendingIntent,
            )
        } else {
            Log.d(
                "MyNotificationManager",
                "scheduleNotificationAlarm: setExactAndAllowWhileIdle triggerMillis $triggerMillis"
            )

            // Below Android 12, or when the permission is granted, the alarm fires at the exact
            // wall-clock time and can wake the device even in idle mode.
            am.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                triggerMillis,
                pendingIntent,
            )
        }
    }
    
    /**
     * `noti_open`: the app was opened from a notification of this type.
     */
    fun logNotificationOpened(notificationType: String) {
        AnalyticsTracker.logEventWithParam("noti_open", "type", notificationType)
    }

    /**
     * Hủy alarm
     */
    fun cancelAlarm(notificationType: String) {
        // Unknown types return here, and nothing is cancelled. The empty default bundle still
        // matches the scheduled PendingIntent, because extras are not compared.
        val pendingIntent = createPendingIntent(notificationType) ?: return
        val am = getContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        am.cancel(pendingIntent)
    }

    /**
     * Hủy và dọn dẹp thông báo đăng ký, khôi phục lượt tạo và tải xuống
     */
    fun cancelSubscriptionNotifications() {
        // Both the pending alarm and any posted notification are removed for these six types.
        // Daily and two-day alarms are left untouched.
        cancelNotificationAndAlarm("NOTIFICATION_SUBSCRIPTION_FAIL")
        cancelNotificationAndAlarm("NOTIFICATION_SUBSCRIPTION_EXPIRE")
        cancelNotificationAndAlarm("NOTIFICATION_SUBSCRIPTION_FIRST_VIEW")
        cancelNotificationAndAlarm("NOTIFICATION_SUBSCRIPTION_CONTINUE")
        cancelNotificationAndAlarm("NOTIFICATION_RESTORE_GENERATE_TIMES")
        cancelNotificationAndAlarm("NOTIFICATION_DOWNLOAD")
    }

    /**
     * Hủy thông báo và alarm
     */
    fun cancelNotificationAndAlarm(notificationType: String) {
        cancelAlarm(notificationType)
        // The alarm is cancelled first, and then the posted notification whose id resolveId maps
        // to this type.
        getNotificationManager().cancel(NotificationHelper.resolveId(notificationType))
    }

    /**
     * Hủy thông báo theo loại
     */
    fun cancelNotificationByType(notificationType: String) {
        Log.i("MyNotificationManager", "cancelNotificationByType: $notificationType")
        // Only the posted notification is removed, and any pending alarm for the type still fires.
        getNotificationManager().cancel(NotificationHelper.resolveId(notificationType))
    }
    
    /**
     * Hủy thông báo khôi phục
     */
    fun cancelRestoreNotification() {
        val notificationId = NotificationHelper.resolveId("NOTIFICATION_RESTORE_GENERATE_TIMES")
        getNotificationManager().cancel(notificationId)
    }

    /**
     * Lập lịch thông báo theo loại được cung cấp và nội dung intent tùy chọn
     */
    fun scheduleNotificationAlarm(
        notificationType: String = "NOTIFICATION_DAILY",
        intentData: Bundle = bundleOf()
    ) {
        Log.i("MyNotificationManager", "MyNotificationManager - scheduleNotificationAlarm: notificationType $notificationType")
        Log.i("MyNotificationManager", "MyNotificationManager - sendBroadcast")
        // Subscription types are scheduled only when isUsRegion() is true. Otherwise triggerTime is
        // null and nothing is scheduled, while an alarm already set for that type is left in
        // place.
        val isSubscriptionRegion =  AppPreferences.getInstance().isUsRegion
        // The id is resolved before it is known whether a trigger time exists, and it is used only
        // if scheduling goes ahead.
        val notificationId = NotificationHelper.resolveId(notificationType)
        // Example, at 14:00: subscription types fire at 14:10, expire and download at 14:30,
        // restore at the coming midnight, and two-day at 9:00 roughly two days out. Daily uses the
        // hour and minute of the next content slot.
        val triggerTime: LocalDateTime? = when (notificationType) {
            "NOTIFICATION_SUBSCRIPTION_FAIL",
            "NOTIFICATION_SUBSCRIPTION_CONTINUE",
            "NOTIFICATION_SUBSCRIPTION_FIRST_VIEW" -> {
                if (!isSubscriptionRegion) null
                else timeCalculator
                    .toDateTime(10L.toDuration(DurationUnit.MINUTES))
            }
            "NOTIFICATION_SUBSCRIPTION_EXPIRE" -> {
                if (!isSubscriptionRegion) null
                else timeCalculator
                    .toDateTime(30.toDuration(DurationUnit.MINUTES))
            }

            "NOTIFICATION_RESTORE_GENERATE_TIMES" -> {
                timeCalculator.getRestoreGenerateTime()
            }

            "NOTIFICATION_TWO_DAYS" -> {
                timeCalculator.getSubscriptionReminderTime()
            }

            "NOTIFICATION_DAILY" -> {
                // With no content for today, the method returns without logging or scheduling. The
                // slot index travels in the bundle so that the receiver can read it.
                val indexNotifyInDay = getNotificationIndexOfDay() ?: return
                intentData.putInt("KEY_INDEX_NOTIFY_IN_DAY", indexNotifyInDay)
                timeCalculator.getNotificationTime(getContext(), indexNotifyInDay)
            }

            "NOTIFICATION_DOWNLOAD" -> {
                timeCalculator
                    .toDateTime(30L.toDuration(DurationUnit.MINUTES))
            }

            else -> {
                null
            }
        }
        // These are logged as null when no trigger time was found.
        val day = triggerTime?.dayOfMonth
        val hour = triggerTime?.hour
        val minute = triggerTime?.minute
        val second = triggerTime?.second
        Log.i("MyNotificationManager", "scheduleNotificationAlarm: next time to show notification $notificationType: day of month $day - hour $hour - minute $minute - second $second")


        // A null time means no alarm is set, and an alarm already scheduled for this type is left
        // as it was.
        triggerTime ?: return
        scheduleAlarm(intentData, triggerTime, notificationId, notificationType)
    }
}
