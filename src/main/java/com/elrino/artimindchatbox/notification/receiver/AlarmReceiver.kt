/*
 * Handles scheduled notification alarms. readExtras copies the intent extras into fields that the
 * rest of onReceive reads, so it must run before the display steps. For daily alarms, today's slot
 * is resolved through DailyNotificationProvider using the index-in-day extra, and a style is
 * picked. A system notification is posted when notifications are enabled. The lock-screen reminder
 * is shown only when the slot and the style were both resolved. Daily alarms always schedule the
 * next alarm, even when offline, where nothing is shown.
 */
package com.elrino.artimindchatbox.notification.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import com.elrino.artimindchatbox.data.model.HourlyNotificationContent
import com.elrino.artimindchatbox.notification.DailyNotificationProvider
import com.elrino.artimindchatbox.utils.AnalyticsTracker
import com.elrino.artimindchatbox.utils.AppPreferences
import app.notification.NotificationHelper
import app.notification.helper.NotificationHelper as LockScreenNotificationHelper
import app.notification.NotificationScheduler
import app.purchase.PlanType
import app.reminder.model.StyleData
import app.di.DrawableRes
import app.di.IdsMain
import app.util.UploadHelper

/**
 * [AlarmReceiver] handles incoming broadcast intents for scheduled notification alarms.
 *
 * When the alarm is triggered, this receiver will:
 *  - Read the intent extras (channel, description, notification type, etc.)
 *  - Display a notification with analytics logging
 *  - Show the daily lock screen reminder when its content is available
 *  - Schedule the next daily notification via [NotificationScheduler]
 */
class AlarmReceiver : BroadcastReceiver() {

    companion object {
        private const val TAG = "AlarmReceiver"
    }

    // --- Notification data fields ---
    private var hourlyContent: HourlyNotificationContent? = null
    /**
     * These defaults stay in use when the intent lacks a channel name or description.
     */
    private var channelName: String = "chanel"
    private var description: String = "description"
    private var contentTitle: String? = null
    private var notificationId: Int = 100008
    private var notificationType: String = "NOTIFICATION_DAILY"
    private var titleRes: Int? = null
    /**
     * Bundle.getInt returns 0 for a missing key, so after readExtras this is never null. A missing
     * extra therefore means the first slot of the day.
     */
    private var indexInDay: Int? = null
    private var notificationStyle: StyleData? = null
    private var currentSubPackage: PlanType? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d(TAG, "AlarmReceiver - onReceive: ")
        // Guard for null intent or context
        val extras = intent?.extras ?: return
        if (context == null) return
        // When offline, only the daily reschedule runs so the daily chain continues.
        if (!UploadHelper.isNetworkAvailable(context)) {
            // A missing type extra counts as daily, matching the default used in readExtras.
            if (extras.getString("KEY_NOTIFICATION_TYPE", "NOTIFICATION_DAILY") == "NOTIFICATION_DAILY") {
                NotificationScheduler.getInstance(context)
                    .scheduleNotificationAlarm()
            }
            return
        }

        // --- Initialize data from intent ---
        readExtras(context, extras)

        // --- Display notification if enabled ---
        if (AppPreferences.instance.getIsNotificationEnabled()) {
            AnalyticsTracker.logNotificationReceived()
            Log.i(TAG, "onReceive: notificationType $notificationType")
            NotificationHelper(context)
                .setTitle(contentTitle)
                .setNotificationType(notificationType)
                .setStyle(notificationStyle)
                .setTitle(hourlyContent?.notification)
                .setIconRes(titleRes)
                .setBundleData(
                    bundleOf(
                        "INDEX_NOTI_IN_DAY" to indexInDay,
                        "KEY_NOTIFICATION_ID" to notificationId,
                        "CURRENT_SUB_PACKAGE" to currentSubPackage,
                        "KEY_NOTIFICATION_TYPE" to notificationType,
                    )
                )
                .createChannel(channelName = channelName, descriptionText = description)
                .show()
        }

        // For non-daily alarms hourlyContent and notificationStyle are never set, so this can only
        // be true for daily alarms whose slot index was in range.
        val isContentAvailableForLockScreen =
            indexInDay != null
                    && hourlyContent != null
                    && notificationStyle != null

        Log.i(
            TAG,
            "onReceive: is content for lock screen available $isContentAvailableForLockScreen"
        )
        if (AppPreferences.instance.isReminder &&
            notificationType == "NOTIFICATION_DAILY"
            && isContentAvailableForLockScreen
        ) {
            AnalyticsTracker.logReminderReceived()
                // The non-null assertions rely on the isContentAvailableForLockScreen check just
                // above.
                LockScreenNotificationHelper.showDailyNotification(
                    context,
                    styleData = notificationStyle,
                    notificationContent = hourlyContent!!,
                    currentIndex = indexInDay!!,
                    data = bundleOf(
                        "CURRENT_SUB_PACKAGE" to currentSubPackage,
                    )
                )
        }
        // Rescheduling runs whether or not the notification was shown, so turning notifications
        // off does not break the daily chain.
        if (notificationType == "NOTIFICATION_DAILY") {
            NotificationScheduler.getInstance(context)
                .scheduleNotificationAlarm()
        }
    }

    /** Extracts notification-related extras from the intent. */
    private fun readExtras(
        context: Context,
        bundle: Bundle,
    ) {
        // A missing extra keeps the field's current value, which is the default on a fresh
        // instance.
        channelName = bundle.getString("KEY_CHANNEL_NAME") ?: channelName
        description = bundle.getString("KEY_NOTIFICATION_DESC") ?: description
        notificationId = bundle.getInt("KEY_NOTIFICATION_ID", 100008)
        notificationType = bundle.getString("KEY_NOTIFICATION_TYPE", "NOTIFICATION_DAILY")
        indexInDay = bundle.getInt("KEY_INDEX_NOTIFY_IN_DAY")
        // API 33+ uses the typed getSerializable. Older versions use the untyped one with a
        // nullable cast, so an absent value gives null.
        currentSubPackage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable("CURRENT_SUB_PACKAGE", PlanType::class.java)
        } else {
            bundle.getSerializable("CURRENT_SUB_PACKAGE") as PlanType?
        }
        Log.d(
            TAG,
            "onReceive: channel: $channelName, des: $description, notificationId $notificationId, notificationType $notificationType"
        )
        // Each early return below leaves readExtras entirely, not just this block. contentTitle,
        // analytics init and titleRes are then skipped, and notificationStyle is not assigned.
        // Example: index 5 when today has 3 slots returns here.
        notificationStyle =
            if (notificationType == "NOTIFICATION_DAILY"){
                val dailyNotificationProvider = DailyNotificationProvider
                val todayInfo = dailyNotificationProvider.getTodayContent(context) ?: return
                val index = indexInDay ?: return
                if (index >= todayInfo.content.size) {
                    Log.i(TAG, "onReceive: out of notification index in day")
                    return
                }
                hourlyContent = todayInfo.content[index]
                // The style is picked, and marked seen, only after a valid slot has been found.
                dailyNotificationProvider.pickStyleForAlarm(notificationType)
            } else null
        Log.i(TAG, "initDataForNotification: picked style : $notificationStyle")
        contentTitle = context.getString(IdsMain.notification_title)
        AnalyticsTracker.initAnalytics(context)
        // NOTIFICATION_DAILY and any unknown type fall through to the download icon.
        titleRes = when (notificationType) {
            "NOTIFICATION_TWO_DAYS" -> DrawableRes.ic_notification_two_days
            "NOTIFICATION_RESTORE_GENERATE_TIMES" -> DrawableRes.ic_notification_restore_generate_times
            "NOTIFICATION_SUBSCRIPTION_FIRST_VIEW" -> DrawableRes.ic_notification_subscription_first_view
            "NOTIFICATION_DOWNLOAD" -> DrawableRes.ic_notification_download
            else -> DrawableRes.ic_notification_download
        }
    }
}
