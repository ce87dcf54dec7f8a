/*
 * Handles consent-request alarms. Extras choose between a consent notification and a full-screen
 * lock-screen prompt, and each is gated by its own AppPreferences flag. Daily notification and
 * lock-screen alarms reschedule themselves from the hour, minute and second extras. The non-daily
 * notification is shown without rescheduling. When a flag is off, nothing is shown and no next
 * alarm is set, which ends that chain.
 */
package com.elrino.artimindchatbox.notification.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.notification.cmp.CmpAlarmScheduler
import app.notification.cmp.CmpNotifier
import com.elrino.artimindchatbox.utils.AppPreferences

class CmpAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.i("CmpAlarmReceiver", "onReceive: ")
        if (context == null || intent == null) return
        // The true fallback applies only when the intent has no extras bundle. If extras exist but
        // lack the key, getBoolean returns false.
        val isNotification = intent.extras?.getBoolean("is_notification") ?: true
        Log.i("CmpAlarmReceiver", "onReceive: is notification $isNotification")

        if (isNotification) {
            // Without extras the alarm is treated as the daily one
            val isNotificationDaily = intent.extras?.getBoolean("is_notification_daily") ?: true
            if (isNotificationDaily.not()) {
                if (AppPreferences.instance.isNotiRequestConsent15Config) {
                    val notifier = CmpNotifier(context)
                    notifier.showCmpNotificationAlt(true)
                }
            } else {
                if (AppPreferences.instance.isNotiRequestConsentDaily) {
                    // The fallbacks 9, 0 and 0 apply only when extras are null. With extras
                    // present but "hour" missing, getInt gives 0, so the next alarm is at
                    // midnight.
                    val nextHour = intent.extras?.getInt("hour") ?: 9
                    val nextMinute = intent.extras?.getInt("minute") ?: 0
                    val nextSecond = intent.extras?.getInt("second") ?: 0
                    Log.i(
                        "CmpAlarmReceiver",
                        "onReceive: schedule next time $nextHour, $nextMinute. $nextSecond"
                    )
                    val notifier = CmpNotifier(context)
                    notifier.showCmpNotification(true)
                    // The next daily alarm uses the same time passed in, so the time persists
                    // across the chain through the extras.
                    CmpAlarmScheduler(context).scheduleNotificationDaily(
                        hour = nextHour,
                        minute = nextMinute,
                        second = nextSecond
                    )
                }
            }
        } else {
            Log.i("CmpAlarmReceiver", "onReceive: show lock screen")
            // schedule for next day
            if (AppPreferences.instance.isLockScreenRequestConsentDaily) {
                CmpNotifier(context).showFullScreenNotification()
                // As above, 19 is used only when the intent has no extras at all.
                val nextHour = intent.extras?.getInt("hour") ?: 19
                val nextMinute = intent.extras?.getInt("minute") ?: 0
                val nextSecond = intent.extras?.getInt("second") ?: 0
                CmpAlarmScheduler(context).scheduleLockscreenDailyInNextDay(
                    hour = nextHour,
                    minute = nextMinute,
                    second = nextSecond
                )
            }
        }
    }

    companion object
}
